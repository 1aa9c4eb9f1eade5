package unnamed;

/**
 * Callback invoked with two positions.
 * 
 *
 */
public interface OrderChangeListener {
   
   /**
    * Invoked with two positions.
    *
    * @param newIndex First position.
    * @param oldIndex Second position.
    */
   void onOrderChanged(int newIndex, int oldIndex);
}
