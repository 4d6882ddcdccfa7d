/*
 * Snaps a RecyclerView to a nearby item after a fling, choosing between the first visible, the
 * current and the last visible item by horizontal fling speed. Returning NO_POSITION tells the
 * snap helper not to pick a target for that fling.
 */
package com.ixnonor.plantidentify.ui.helpers;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SnapHelperOneByOne extends LinearSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

        // A target can only be chosen when the layout manager can report a scroll direction.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }

        final View currentView = findSnapView(layoutManager);

        if( currentView == null ){
            return RecyclerView.NO_POSITION;
        }

        // Assumes a LinearLayoutManager. With items 4 and 5 visible, a velocity above 400 picks 5,
        // exactly 400 keeps the snapped item, and any lower velocity, including every leftward
        // (negative) fling, picks 4.
        LinearLayoutManager myLayoutManager = (LinearLayoutManager) layoutManager;
        int position1 = myLayoutManager.findFirstVisibleItemPosition();
        int position2 = myLayoutManager.findLastVisibleItemPosition();

        int currentPosition = layoutManager.getPosition(currentView);
        int targetPosition = -1;
        if( velocityX > 400){
            targetPosition = position2;
        }
        else if(velocityX >= 400 ) {
            targetPosition = currentPosition;
        }
        else {
            targetPosition = position1;
        }

        if( targetPosition == RecyclerView.NO_POSITION ){
            return RecyclerView.NO_POSITION;
        }

        return targetPosition;

    }

}
