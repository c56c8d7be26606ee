/*
 * Gives outside code a SeekBar, three TextViews, an EditText, two Buttons, a RecyclerView, a
 * LinearLayout and an ImageView. Through them it can read the SeekBar position and typed text and
 * update every other widget on the screen.
 */
package com.syladex.wuyeyun.ui.view.quality;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public interface IQualityScoreContentAtView {
    SeekBar getSeekBar();

    TextView getTvScore();

    Button getBtnLogin();

    TextView getTvItemName();

    TextView getTvItemStandard();

    EditText getEtReason();

    Button getBtnScorn();

   RecyclerView getRecyclerView();

   LinearLayout getLlRectification();

   ImageView getIvIsRectification();
}
