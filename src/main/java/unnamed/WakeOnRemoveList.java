/*
 * Holds ids awaiting a response; each removal made while it has at most 25 entries wakes a writer
 * waiting in dropStaleRequests.
 */
package unnamed;

import java.util.Vector;

class WakeOnRemoveList extends Vector<Integer> {

    final TcpConnection owner;

    WakeOnRemoveList(TcpConnection o) {
        owner = o;
    }

    @Override
    public boolean remove(Object object) {

        if (owner.awaitingResponse.size() <= 25) {
            synchronized (owner.awaitLock) {
                owner.awaitLock.notify();
            }
        }

        return super.remove(object);
    }

}
