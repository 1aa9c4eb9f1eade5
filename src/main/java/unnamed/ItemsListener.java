/*
 * Callback that receives the list of service entries once they are loaded.
 */
package unnamed;

import java.util.List;

public abstract interface ItemsListener
{
  public abstract void onItemsLoaded(List<ServiceEntry> paramList);
}
