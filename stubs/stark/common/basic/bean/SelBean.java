package stark.common.basic.bean;

/** Stand-in for the maker's framework (stark.common, not served): the called members only. */
public class SelBean extends BaseBean {
    private boolean selected;
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
