/*
 * Shows an image cropped to a circle. onMeasure forces a square view and keeps half its side as
 * the radius, and onDraw uses that radius to paint the bitmap through a scaled shader onto a
 * circle. The radius is set only in onMeasure, so measuring must happen before drawing.
 */
package com.gd.androidshortvideo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class VCircleImageView extends AppCompatImageView {

    /**
     * 半径
     */
    private int mRadius;
    /**
     * 画笔
     */
    private Paint mPaint;
    /**
     * 缩放比例
     */
    private float rate;

    public VCircleImageView(Context context) {
        super(context);
    }

    public VCircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VCircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //调用父类测量
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取测量的宽
        int width = getMeasuredWidth();
        //获取测量的高
        int height = getMeasuredHeight();
        //设置半径的值
        int min = Math.min(width, height);
        // Integer division drops an odd pixel: width 101 and height 120 give min 101 and radius
        // 50, so the circle spans 100 pixels of a 101-pixel square.
        mRadius = min / 2;
        //设置圆形的宽与高
        setMeasuredDimension(min, min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint = new Paint();
        Drawable drawable = getDrawable();
        // The circle is drawn only from a BitmapDrawable. With no drawable or another kind (vector,
        // colour, layers), the normal image drawing is used.
        if (drawable instanceof BitmapDrawable) {
            //得到bitmap
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            //创建bitmap着色器(bitmap)
            BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            //计算缩放比例 半径*2 / 最短的边长
            rate = (mRadius * 2f) / Math.min(bitmap.getHeight(), bitmap.getWidth());
            //设置变化的值
            Matrix matrix = new Matrix();
            //设置缩放
            matrix.setScale(rate, rate);
            // The shader is scaled so the bitmap's shorter side matches the diameter, but it is
            // not shifted, so the circle shows the top-left square. For example, a 400x300 bitmap
            // with radius 50 gets rate 100/300, about 0.33, and is drawn at 133x100 with the
            // circle over its left 100 pixels.
            bitmapShader.setLocalMatrix(matrix);//着色器根据缩放比例来拉伸
            //画笔设置着色器
            mPaint.setShader(bitmapShader);
            //以（半径，半径）为圆心画圆
            canvas.drawCircle(mRadius, mRadius, mRadius, mPaint);
        } else {
            super.onDraw(canvas);
        }
    }
}
