/*
 * Animation listener for a hands view: when the animation ends it sets the view's rotation to 360
 * degrees and clears the finished animation from it, while start and repeat events are ignored.
 */
package clock.ui;

import android.view.animation.Animation;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock.ClocksHands;

public class HandAnimationResetListener implements Animation.AnimationListener {
    public final ClocksHands hands;

    public HandAnimationResetListener(ClocksHands hands) {
        super();
        this.hands = hands;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // 360 degrees is one full turn, so the hand is drawn the same as at 0.
        hands.setRotation(360);
        hands.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
