/*
 * Listener for one service type. On both onOpen and onClose it asks the shared session to resolve
 * the service. It passes events with a non-blank TSN to the scanner as flagged and not
 * external-only. The resolving field is set false by onOpen and true by onClose.
 */
package unnamed;

class MindRpcBonjourListener implements DeviceSessionListener, SessionErrorListener {
    private boolean resolving;
    final BonjourScanner scanner;

    MindRpcBonjourListener(BonjourScanner bonjourScanner) {
        this.scanner = bonjourScanner;
        this.resolving = false;
    }

    @Override
    public void onOpen(SessionEvent ev) {
        this.resolving = false;
        if (BonjourScanner.bonjourService != null && ev != null) {
            BonjourScanner.bonjourService.send(ev.getHost(), ev.getToken(), 1);
        }
    }

    @Override
    public void onTimeout(SessionEvent ev) {
    }

    @Override
    public void onClose(SessionEvent ev) {
        this.resolving = true;
        if (BonjourScanner.bonjourService != null && ev != null) {
            BonjourScanner.bonjourService.send(ev.getHost(), ev.getToken(), 1);
        }
    }

    @Override
    public void onError(SessionEvent ev) {
        try {
            String tsn = ev.getPayload().getHeader("TSN");
            if (tsn == null || tsn.trim().length() <= 0) {
                return;
            }
            this.scanner.handleBonjourService(ev, true, false);
        } catch (Exception e) {
            AppLogger.logInfo("BonjourScan", e.toString());
        }
    }
}
