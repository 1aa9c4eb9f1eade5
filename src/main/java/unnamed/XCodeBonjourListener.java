/*
 * Listener for one service type. Each opened service is sent to the shared session for resolving.
 * Events with a non-blank TSN go to the scanner as external-only, so the device is marked added
 * without a reachability test.
 */
package unnamed;

class XCodeBonjourListener implements DeviceSessionListener {
    final BonjourScanner scanner;

    XCodeBonjourListener(BonjourScanner bonjourScanner) {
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
                this.scanner.handleBonjourService(ev, true, true);
            }
        } catch (Exception e) {
            AppLogger.logInfo("BonjourScan", e.toString());
        }
    }
}
