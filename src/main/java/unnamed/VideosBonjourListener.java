/*
 * Listener for one service type. Each opened service is sent to the shared session for resolving.
 * Events with a non-blank TSN header go to the scanner as flagged and not external-only, and
 * exceptions are logged.
 */
package unnamed;

class VideosBonjourListener implements DeviceSessionListener {
    final BonjourScanner scanner;

    VideosBonjourListener(BonjourScanner bonjourScanner) {
        this.scanner = bonjourScanner;
    }

    @Override
    public void onOpen(SessionEvent ev) {
        if (BonjourScanner.bonjourService != null) {
            BonjourScanner.bonjourService.send(ev.getHost(), ev.getToken(), 1);
        }
    }

    @Override
    public void onClose(SessionEvent ev) {
    }

    @Override
    public void onError(SessionEvent ev) {
        try {
            String tsn = ev.getPayload().getHeader("TSN");
            if (tsn != null && tsn.trim().length() > 0) {
                this.scanner.handleBonjourService(ev, true, false);
            }
        } catch (Exception e) {
            AppLogger.logInfo("BonjourScan", e.toString());
        }
    }
}
