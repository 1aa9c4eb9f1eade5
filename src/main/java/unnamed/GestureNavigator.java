/*
 * Turns flings and single taps on a view into callbacks and optional animations. Callers fill the
 * slots first through the setters, then attach this listener to a GestureDetector. onFling picks
 * one direction and uses that index for both the animation and the action.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

public class GestureNavigator extends GestureDetector.SimpleOnGestureListener
{

   private View view;
   /**
    * Animation slots by index: 0 for a left-to-right fling, 1 for right-to-left, 2 for downward, 3
    * for upward.
    */
   private Animation[] animations = new Animation[] {null, null, null, null};
   /**
    * Action slots: 0 for a left-to-right fling, 1 for right-to-left, 2 for downward, 3 for upward,
    * and 4 for a single tap.
    */
   private ActionCallback[] actions = new ActionCallback[] {null, null, null, null, null};

   public void setView(View view)
   {
      this.view = view;
   }

   /**
    * An index outside the array is logged at info level and ignored instead of thrown.
    */
   public void setAnimationAt(int index, Animation animation)
   {
      try
      {
         this.animations[index] = animation;
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
         AppLogger.logInfo("GestureListener", e.getMessage()); 
      }
   }

   public void setSlideDownAnimation(Animation animation)
   {
      setAnimationAt(2, animation);
   }

   public void setSlideUpAnimation(Animation animation)
   {
      setAnimationAt(3, animation);
   }

   public void setActionAt(int index, ActionCallback action)
   {
      try
      {
         this.actions[index] = action;
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
         AppLogger.logInfo("GestureListener", e.getMessage()); 
      }
   }
   
   public void setSwipeRightAction(ActionCallback action)
   {
      setActionAt(0, action);
   }
   
   public void setSwipeLeftAction(ActionCallback action)
   {
      setActionAt(1, action);
   }

   public void setSwipeDownAction(ActionCallback action)
   {
      setActionAt(2, action);
   }

   public void setSwipeUpAction(ActionCallback action)
   {
      setActionAt(3, action);
   }
   
   public void setTapAction(ActionCallback action)
   {
      setActionAt(4, action);
   }

   /**
    * setView must be called before any animation slot is filled, since startAnimation is called on
    * view.
    */
   private void playAnimation(int index)
   {
      if ((animations != null) && (animations[index] != null))
      {
         view.startAnimation(animations[index]);
      }
   }
   
   private void runAction(int index)
   {
      if ((actions != null) && (actions[index] != null))
      {
         actions[index].onAction();
      }
   }

   @Override
   public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
   {
      // Needs more than 120 pixels of travel and more than 200 of speed on the axis. Horizontal is
      // tested first, so a diagonal fling that passes both tests counts as horizontal. Example: x
      // goes 300 to 150 at velocityX -400, a gap of 150 and speed 400, so slot 1 runs.
      if (e1.getX() - e2.getX() > 120 && Math.abs(velocityX) > 200)
      {
         // Right to left
         AppLogger.logWarning("GestureListener", "Right to Left");
         playAnimation(1);
         runAction(1);
      }
      else if (e2.getX() - e1.getX() > 120 && Math.abs(velocityX) > 200)
      {
         // Left to right
         AppLogger.logWarning("GestureListener", "Left to Right");
         playAnimation(0);
         runAction(0);
      }
      else if (e1.getY() - e2.getY() > 120 && Math.abs(velocityY) > 200)
      {
         // Bottom to Top
         AppLogger.logWarning("GestureListener", "Bottom to Top");
         playAnimation(3);
         runAction(3);
      }
      else if (e2.getY() - e1.getY() > 120 && Math.abs(velocityY) > 200)
      {
         // Top to Bottom
         AppLogger.logWarning("GestureListener", "Top to Bottom");
         playAnimation(2);
         runAction(2);
      }
      // A fling is never consumed, even when it matched a direction.
      return false;
   }

   @Override
   public boolean onSingleTapUp(MotionEvent event)
   {
      runAction(4);
      // Taps are always consumed, whether or not a tap action was set.
      return true;
   }

}
