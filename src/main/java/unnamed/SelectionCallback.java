package unnamed;

/**
 * Callback invoked with an item position.
 * 
 */
public interface SelectionCallback {
   
   /**
    * Invoked with an item position.
    *
    * @param newIndex Item position.
    */
   void onSelected(int newIndex);
}
