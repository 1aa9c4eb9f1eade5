/*
 * Listener for one service type. Each opened service is sent to the shared session for resolving,
 * and events with a non-blank TSN go to the scanner as not external-only. Tokens starting with
 * "DVR-" are reported unflagged, and all others flagged.
 */
package unnamed;

class RemoteBonjourListener implements DeviceSessionListener {
    final BonjourScanner scanner;

    RemoteBonjourListener(BonjourScanner bonjourScanner) {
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
            boolean flagged = true;
            if (ev.getToken().startsWith("DVR-")) {
                flagged = false;
            }
            if (tsn != null && tsn.trim().length() > 0) {
                this.scanner.handleBonjourService(ev, flagged, false);
            }
        } catch (Exception e) {
            AppLogger.logInfo("BonjourScan", e.toString());
        }
    }
}
