package app.task;

/** Stand-in for ad-adapter code (stripped package of an ad SDK, not served): the called members only; no ads. */
public class BidResultNotifier {
    public BidAd bidAd;
    public double getCpm() { return 0; }

    public static class BidAd {
        public void sendWinNotification(int price) {
        }
    }
}
