/*
 * Wraps one JmDNS instance for mDNS service discovery behind the Session API. Callers register a
 * DeviceSessionListener per service type, and each registration gets its own ListenerAdapter that
 * JmDNS calls back. The adapter wraps every ServiceEvent in a DeviceSessionEvent, whose payload
 * reads the event's ServiceInfo. The listeners map, guarded by its own lock, keeps those adapters
 * so that removal can hand the same object back to JmDNS. close stops JmDNS and disconnect then
 * drops both the map and the JmDNS reference, after which send, addListener and removeListener no
 * longer reach JmDNS.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

/**
 * The mDNS session behind Session.connect, built on JmDNS. A service type is the listener name,
 * send asks for a service's details, and the listener hears onOpen when a service appears, onClose
 * when it goes and onError when its details (host address, port, TXT keys) have arrived.
 */
class DeviceSession extends Session {

    /**
     * Volatile because disconnect sets it to null while other threads may be calling send or the
     * listener methods; null marks a disconnected session, and every method checks it before using
     * JmDNS.
     */
    private volatile JmDNS dns;

    /**
     * The JmDNS listener made for each (service type, session listener) pair, so that
     * removeListener can find it again.
     */
    private final Map<String, Map<DeviceSessionListener, ServiceListener>> listeners =
            new HashMap<String, Map<DeviceSessionListener, ServiceListener>>();

    /**
     * Binds to the given interface address; options is the name this host takes on the network.
     */
    DeviceSession(InetAddress device, String options) throws IOException {
        // If JmDNS.create throws IOException the exception leaves the constructor, so a session
        // object never exists without a JmDNS instance behind it.
        this.dns = JmDNS.create(device, options);
    }

    /**
     * Asks for the details of the service named params of type path, waiting at most type ms.
     */
    @Override
    public void send(String path, String params, int type) {
        // Reading the field once means the null check and the request use the same instance, even
        // if disconnect runs in between.
        JmDNS d = dns;
        if (d != null) {
            d.requestServiceInfo(path, params, type);
        }
    }

    @Override
    public void close() {
        if (dns != null) {
            try {
                dns.close();
            } catch (IOException e) {
                // A failure to close is logged and not rethrown, so close never throws; dns stays
                // set until disconnect clears it.
                AppLogger.logInfo("BonjourScan", e.toString());
            }
        }
    }

    /**
     * Forgets the listeners and the JmDNS instance, which close has already stopped; later calls
     * on this session do nothing.
     */
    @Override
    public void disconnect() {
        // Cleared under the map's own lock, the same lock addListener and removeListener hold
        // whenever they change it.
        synchronized (listeners) {
            listeners.clear();
        }
        dns = null;
    }

    @Override
    public void addListener(String name, DeviceSessionListener listener) {
        if (dns == null || listener == null) {
            return;
        }
        ServiceListener adapter = new ListenerAdapter(this, listener);
        synchronized (listeners) {
            Map<DeviceSessionListener, ServiceListener> byListener = listeners.get(name);
            if (byListener == null) {
                byListener = new HashMap<DeviceSessionListener, ServiceListener>();
                listeners.put(name, byListener);
            }
            // Adapters are stored per listener within each service type, so one listener can be
            // registered for several types and each registration keeps its own adapter.
            byListener.put(listener, adapter);
        }
        // JmDNS is called after the lock is released, so the lock covers only the map update.
        dns.addServiceListener(name, adapter);
    }

    /**
     * A listener that was never added for this type is ignored.
     */
    @Override
    public void removeListener(String name, DeviceSessionListener listener) {
        ServiceListener adapter = null;
        synchronized (listeners) {
            Map<DeviceSessionListener, ServiceListener> byListener = listeners.get(name);
            if (byListener != null) {
                // remove both finds and forgets the adapter; the per-type map stays in place even
                // when it becomes empty.
                adapter = byListener.remove(listener);
            }
        }
        if (dns != null && adapter != null) {
            // JmDNS is given back the same adapter object that addListener registered, which is
            // why the map keeps it.
            dns.removeServiceListener(name, adapter);
        }
    }

    /**
     * Passes JmDNS service events on to a session listener.
     */
    private static class ListenerAdapter implements ServiceListener {
        private final Session session;
        private final DeviceSessionListener listener;

        ListenerAdapter(Session session, DeviceSessionListener listener) {
            this.session = session;
            this.listener = listener;
        }

        @Override
        public void serviceAdded(ServiceEvent event) {
            // Each callback builds a fresh DeviceSessionEvent around the JmDNS event, carrying the
            // session this adapter was made for.
            listener.onOpen(new DeviceSessionEvent(session, event));
        }

        @Override
        public void serviceRemoved(ServiceEvent event) {
            listener.onClose(new DeviceSessionEvent(session, event));
        }

        @Override
        public void serviceResolved(ServiceEvent event) {
            listener.onError(new DeviceSessionEvent(session, event));
        }
    }

    /**
     * Host is the service type, token the service name, payload the service details.
     */
    private static class DeviceSessionEvent extends SessionEvent {
        private final Session session;
        private final ServiceEvent event;

        DeviceSessionEvent(Session session, ServiceEvent event) {
            super(session);
            this.session = session;
            this.event = event;
        }

        @Override
        public Session getSession() {
            return session;
        }

        @Override
        public String getHost() {
            return event.getType();
        }

        @Override
        public String getToken() {
            return event.getName();
        }

        @Override
        public Payload getPayload() {
            // A new ServicePayload is made on every call; it copes with a null ServiceInfo itself.
            return new ServicePayload(event.getInfo());
        }
    }

    /**
     * Text is the service's first host address, a header is a TXT key, the code is the port.
     * Details that have not arrived yet read as null or 0.
     */
    private static class ServicePayload extends Payload {
        private final ServiceInfo info;

        ServicePayload(ServiceInfo info) {
            this.info = info;
        }

        @Override
        public String getText() {
            if (info == null) {
                return null;
            }
            String[] addresses = info.getHostAddresses();
            return (addresses != null && addresses.length > 0) ? addresses[0] : null;
        }

        @Override
        public String getHeader(String key) {
            return info == null ? null : info.getPropertyString(key);
        }

        @Override
        public int getCode() {
            return info == null ? 0 : info.getPort();
        }
    }
}
