package unnamed;

/**
 * Callback invoked with two positions.
 * 
 *
 */
public interface IntPairCallback {

   /**
    * Invoked with two positions.
    *
    * @param newIndex First position.
    * @param oldIndex Second position.
    */
   void onPairChanged(int newIndex, int oldIndex);
}
