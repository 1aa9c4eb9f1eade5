/*
 * Fling handler for the drag-and-drop list. While an item is being dragged, a fast rightward fling
 * that ends far enough right stops the drag, reports the dragged position to the remove listener
 * and restores the list's children. It reuses the view's shared Rect rather than allocating one
 * per fling.
 */
package unnamed;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jaltetec.android.view.more.DragNDropListView;

/**
 * Listener for handling fling gestures
 * 
 *
 */
public class DragFlingListener extends GestureDetector.SimpleOnGestureListener {

   final DragNDropListView listView;
   
   public DragFlingListener(DragNDropListView listView) {
      super();
      this.listView = listView;
   }
   
   @Override
   public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX,
         float velocityY) {
      boolean ret = false;

      if (DragNDropListView.getDragImageView(listView) != null) {
         // velocityX is in pixels per second and must exceed 1000 to the right; leftward or slower
         // flings leave the drag running.
         if (velocityX > 1000) {
            Rect r = DragNDropListView.getSharedRect(listView);
            DragNDropListView.getDragImageView(listView).getDrawingRect(r);

            // Remove the item when the fling ends in the right third of the view.
            final int swipePosition = r.right * 2 / 3;
            // With a drawing rect whose right edge is 900, swipePosition is 600, so the fling must
            // end past x 600.
            if ((event2.getX() > swipePosition)) {

               DragNDropListView.callStopDrag(listView);
               DragNDropListView.getRemoveListener(listView).onSelected(
                     DragNDropListView.getDragSourcePosition(listView));
               DragNDropListView.callRestoreChildren(listView, true);
            }
         }

         // Any fling during a drag is consumed, even one that removes nothing; with no drag image
         // the method returns false.
         ret = true;
      }
      return ret;
   }
}
