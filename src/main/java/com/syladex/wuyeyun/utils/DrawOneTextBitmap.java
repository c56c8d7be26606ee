/*
 * Renders a text label as a coloured rounded-rectangle bitmap. draw derives an index from the text
 * through ChineseCharToEn and uses it to pick a background colour from a fixed palette. It then
 * fills the whole bitmap, measures the text, and draws it in white. The horizontal offset depends
 * on how wide the text is compared with the bitmap.
 */
package com.syladex.wuyeyun.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 根据文字绘制Bitmap
 */

public class DrawOneTextBitmap {

    /**
     * Fifteen background colours; equal indices from the converter always give the same colour.
     */
    private static int[] textColor = { Color.rgb(51, 151, 218),Color.rgb(44, 62, 80),Color.rgb(41, 128, 185),
            Color.rgb(26, 188, 156),Color.rgb(155, 89, 182),Color.rgb(39, 174, 96),Color.rgb(230, 126, 34),Color.rgb(241, 196, 15),Color.BLACK,
            Color.rgb(211, 84, 0),Color.rgb(231, 76, 60),Color.rgb(192, 57, 43),Color.rgb(236, 160, 241),Color.rgb(189, 195, 199),
            Color.rgb(149, 168, 166)};

    public static Bitmap draw(int width, int height, float round, float textSize, String text) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ChineseCharToEn converter = new ChineseCharToEn();
        String s = converter.getAllFirstLetter(text);
        int i = converter.getEnglishNum(s);


        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);

        RectF rect = new RectF();
        // The index wraps around the palette, so an index of 17 picks 17 % 15 = 2, the third
        // colour.
        paint.setColor(textColor[i%textColor.length]);
        rect.left = 0;
        rect.right = width;
        rect.top = 0;
        rect.bottom = height;
        canvas.drawRoundRect(rect,round,round, paint);

        Paint mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText.setStrokeWidth(5);
        mPaintText.setTextSize(textSize);
        mPaintText.setColor(Color.WHITE);

        Rect mRect = new Rect();
        mRect.left = 0;
        mRect.right = 50;
        mRect.top = 0;
        mRect.bottom = 50;

        // The measured width and height of the text decide where it is placed below.
        mPaintText.getTextBounds(text, 0, text.length(), mRect);
        // Narrow text gets a fixed x instead of true centring: with width 90, text under 30 pixels
        // starts at (90 - 30) / 2 = 30, using integer division.
        if (mRect.width() < width/3){

            // A baseline at (height + textHeight) / 2 puts the text's measured box roughly in the
            // vertical middle.
            canvas.drawText(text, (width - width/3)/2,
                    (rect.height() + mRect.height()) / 2, mPaintText);
        }else if (mRect.width() < width/2){
            // With width 100, text between 33 and 50 pixels wide starts at (100 - 50) / 2 = 25.
            canvas.drawText(text, (width - width/2)/2,
                    (rect.height() + mRect.height()) / 2, mPaintText);
        }else {

            canvas.drawText(text, (width - mRect.width())/2,
                    (rect.height() + mRect.height()) / 2, mPaintText);
        }
        LogUtils.d("mRect_width","width: "+width + " - mRect.width(): "+ mRect.width()+
        " = " + (width - mRect.width()));
        LogUtils.d("mRect_height","height: "+height + " + mRect.height(): "+ mRect.height()+
                " = " + (rect.height() + mRect.height()));


        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();

        return bitmap;
    }



}
