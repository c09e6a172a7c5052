/*
 * Lets a primary view toggle a list of views that fade in and slide upward above it, each one
 * stacked on the heights of the views before it. Callers set the primary view, add views, then
 * call setUpViews. setUpViews needs the primary view set; it records each view's height after its
 * first layout and then hides the view again. expandViews and collapseViews share
 * areViewsExpanded, which the click listener reads to choose between them.
 */
package mobi.ixtevan.raylibrary.customviews;

import android.animation.Animator;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

public class ExpandableViewsHandler {
    
    private View primaryView;
    private boolean areViewsExpanded = false;
    private boolean rotatePrimaryViewOnClick = true;
    /**
     * Sets the length in milliseconds of each fade and slide animation.
     */
    private int animationDuration = 150;
    
    private List<View> viewList = new ArrayList<>();
    private List<Integer> viewHeights = new ArrayList<>();
    
    public void setPrimaryView(View primaryView) {
        this.primaryView = primaryView;
    }
    
    public void addView(View view) {
        viewList.add(view);
        // Adding any view makes the primary view visible again after removeView or removeIfEmpty
        // hid it.
        if (primaryView != null) {
            primaryView.setVisibility(View.VISIBLE);
        }
    }
    
    public void removeView(View view) {
        view.setVisibility(View.GONE);
        int posInList = -1;
        for (int i = 0; i < viewList.size(); i++) {
            View v = viewList.get(i);
            // Views match by id, so only the first view with the same id is removed. Views without
            // an id all share View.NO_ID and therefore match each other.
            if (view.getId() == v.getId()) {
                posInList = i;
                break;
            }
        }

        if (posInList != -1) viewList.remove(posInList);

        if (primaryView != null && viewList.isEmpty()) {
            primaryView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when it hid the primary view because no views remain.
     */
    public boolean removeIfEmpty(){
        if (primaryView != null && viewList.isEmpty()) {
            primaryView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }
    
    public void setUpViews() {
        for (View view : viewList) {
            view.setVisibility(View.VISIBLE);
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Heights arrive in layout callback order and fill viewHeights asynchronously.
                    // If expandViews runs before they arrive, it sums fewer heights.
                    viewHeights.add(view.getHeight());
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The view is hidden only after measuring, since a GONE view gets no layout
                    // and reports a zero height.
                    view.setVisibility(View.GONE);
                }
            });
        }
        
        primaryView.setOnClickListener(view -> {
            if (areViewsExpanded) {
                collapseViews();
            } else {
                expandViews();
            }
        });
    }
    
    public void expandViews() {
        areViewsExpanded = true;
        
        if (rotatePrimaryViewOnClick) {
            primaryView.animate().rotationBy(45);
        }

        int spacing = 24;
        // translationY is in pixels, so spacing is 24 pixels. For example, a primary height of 100
        // and heights of 50 and 60 give an offset of -124 for the first view and -(124 + 50 + 24)
        // = -198 for the second.
        int primaryViewTranslateBy = primaryView.getHeight() + spacing;

        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i);
            view.setVisibility(View.VISIBLE);
            if (i == 0) {
                view.animate()
                        .setDuration(animationDuration)
                        .alpha(1f)
                        .translationY(-primaryViewTranslateBy);
            } else {
                view.animate()
                        .setDuration(animationDuration)
                        .alpha(1f)
                        .translationY(-(primaryViewTranslateBy + getHeightOfViews(i) + (spacing * i)));
            }
        }
    }
    
    /**
     * Sums the recorded heights of positions before viewPosition. For example, position 2 with
     * heights 50, 60 and 70 gives 110.
     */
    private int getHeightOfViews(int viewPosition) {
        int totalHeight = 0;
        for (int i = 0; i < viewHeights.size(); i++) {
            Integer height = viewHeights.get(i);
            if (i == viewPosition) {
                break;
            }
            totalHeight += height;
        }
        return totalHeight;
    }
    
    public void collapseViews() {
        areViewsExpanded = false;
        
        if (rotatePrimaryViewOnClick) {
            primaryView.animate().rotation(0f);
        }
        
        for (View view : viewList) {
            view.animate()
                    .setDuration(animationDuration)
                    .alpha(0f)
                    .translationY(0f);
        }

        if (viewList.isEmpty()) return;

        // The listener rides on the last view's animation, which shares its duration with the
        // others, so its end marks when all views can be hidden.
        viewList.get(viewList.size() - 1)
                .animate()
                .setDuration(animationDuration)
                .alpha(0f)
                .translationY(0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The listener stays attached to that view's animator, so it also fires
                        // after a later expand. This check stops an expansion started meanwhile
                        // from being hidden.
                        if (!areViewsExpanded) {
                            for (View view : viewList) {
                                view.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
    }
}
