package bean;

/**
 * One of the user's novels, stored in the "novel" preference as a Gson list; time is
 * "yyyy-MM-dd HH:mm:ss".
 */
public class NovelBean {
    public String title;
    public String author;
    public String cover;
    /**
     * Kept as text; whoever reads it parses the "yyyy-MM-dd HH:mm:ss" form.
     */
    public String time;
}
