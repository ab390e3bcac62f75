// Stand-in for the StateViews library's StateView (not on a Maven registry): a ViewAnimator whose
// first child is the content and whose other children are states named by their android:tag.
package sakout.mehdi.StateViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewAnimator;

public class StateView extends ViewAnimator {
    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the child tagged with state; an unknown state leaves the view as it is. */
    public void displayState(String state) {
        for (int i = 0; i < getChildCount(); i++) {
            if (state.equals(getChildAt(i).getTag())) {
                setDisplayedChild(i);
            }
        }
    }

    /** Shows the content again. */
    public void hideStates() {
        setDisplayedChild(0);
    }
}
