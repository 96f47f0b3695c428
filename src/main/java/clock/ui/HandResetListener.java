/*
 * Ends each animation on the hands view by fixing its rotation at 360 degrees, one full turn, and
 * removing the finished animation; start and repeat events need no action.
 */
package clock.ui;

import android.view.animation.Animation;

import com.mirivex.koasdappincs.Apoloapps_LocationInfo.OneHowToGetCall_clock.ClocksHands;

public class HandResetListener implements Animation.AnimationListener {
    public final ClocksHands hands;

    public HandResetListener(ClocksHands hands) {
        super();
        this.hands = hands;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        hands.setRotation(360);
        hands.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
