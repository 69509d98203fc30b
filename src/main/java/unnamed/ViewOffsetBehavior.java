package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
* A Behavior that lets its child view be offset from the position it was laid out at<br>
*<br>
* <b>Usage:</b><br>
*<br>
* - Create a subclass and override {@link #layoutChild(androidx.coordinatorlayout.widget.CoordinatorLayout, android.view.View, int) layoutChild()}<br>
* - Call the new super method from the subclass implementations {@link #layoutChild(androidx.coordinatorlayout.widget.CoordinatorLayout, android.view.View, int) layoutChild()}<br>
* - Request your desired offset via {@link #setTopAndBottomOffset(int) setTopAndBottomOffset()}<br>
*/
public class ViewOffsetBehavior<V extends View> extends androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<V>{
    
    /**
    * The latest setTopAndBottomOffset value set prior to layout
    */
    public int pendingTopAndBottomOffset = 0;
    
    /**
    * Left and right offset to apply at the next layout
    */
    public int pendingLeftAndRightOffset = 0;
    
    /**
    * Helper class providing access to the offsets for the child view of this Behavior
    */
    public ViewOffsetHelper viewOffsetHelper;
    
    /**
     * This no-argument form is for attaching the behavior in code. CoordinatorLayout uses the
     * (Context, AttributeSet) form when the behavior is named in layout XML.
     */
    public ViewOffsetBehavior() {}
    
    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
    * Correctly handles the layout when there is an offset, or if one has been requested
    */
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // The child is laid out first, before the helper is created or told about the layout.
        layoutChild(parent, child, layoutDirection);
        // The helper is created on the first layout and bound to that child. Later layouts reuse
        // it, so it keeps the first child it saw.
        if (viewOffsetHelper == null) {
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        viewOffsetHelper.onViewLayout();
        // Zero means nothing is pending, so an offset of 0 requested before the first layout is
        // not replayed. Each pending value is cleared once applied, so it is used only once.
        if (pendingTopAndBottomOffset != 0) {
            viewOffsetHelper.setTopAndBottomOffset(pendingTopAndBottomOffset);
            pendingTopAndBottomOffset = 0;
        }
        if (pendingLeftAndRightOffset != 0) {
            viewOffsetHelper.setLeftAndRightOffset(pendingLeftAndRightOffset);
            pendingLeftAndRightOffset = 0;
        }
        // Returning true tells CoordinatorLayout the child has been laid out, so it skips its own
        // layout of it.
        return true;
    }
    
    /**
    * Override this subclass method to handle the layout of the child
    */
    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // This is CoordinatorLayout's default placement. An override that drops this call must
        // position the child itself.
        parent.onLayoutChild(child, layoutDirection);
    }
    
    /**
    * Requests an offset at for the top and bottom positions
    * 
    * @param offset The requested top and bottom offset pixel value
    * @return the helper's result once the child has been laid out; otherwise false, and the offset is kept for the next layout
    */
    public boolean setTopAndBottomOffset(int offset) {
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.setTopAndBottomOffset(offset);
        }
        // Before the first layout the offset is only stored. Repeated calls keep only the last
        // value.
        pendingTopAndBottomOffset = offset;
        return false;
    }
    
    /**
    * Returns the current top and bottom offset
    * 
    * @return the offset in pixels, or 0 if the child has not been laid out yet
    */
    public int getTopAndBottomOffset() {
        return viewOffsetHelper != null ? viewOffsetHelper.getTopAndBottomOffset() : 0;
    }
}
