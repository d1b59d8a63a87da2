/*
 * Draws a centred row of count dots, marks the one at selection, and sizes itself to fit them. The
 * constructor reads the style attributes. Style 0 uses two bitmaps and takes half the bitmap
 * height as the radius, while other styles draw circles in colours set by attributes. setCount and
 * setSeletion change the state and invalidate. Each draw lays out every dot from the width, radius
 * and space.
 */
package org.quatetix.library.views.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.quatetix.library.DrawableIds;
import org.quatetix.library.StyleableIds;

public class GalleryIndicator extends View {
	private static int normalDot=DrawableIds.dot_normal;
    private static int pressDot=DrawableIds.dot_press;

    // 0: bitmap dots, 1: unselected dots stroked, otherwise filled circles
    private int pointStyle = 0;
	private int selectedColor;
	private int normalColor;
	private float radius;
	private float space;
	private int count=0;
	private int selection=0;
	private Bitmap normalBitmap;
	private Bitmap pressBitmap;
	private Paint paint=new Paint();

	public GalleryIndicator(Context context,AttributeSet attr) {
		super(context,attr);
		TypedArray a=context.obtainStyledAttributes(attr,StyleableIds.GalleryIndicator);        
        pointStyle = a.getInt(StyleableIds.GalleryIndicator_point_style, 0);        
        if(pointStyle==0){
    		normalBitmap=BitmapFactory.decodeResource(context.getResources(),normalDot);
    		pressBitmap=BitmapFactory.decodeResource(context.getResources(),pressDot);
    		radius=normalBitmap.getHeight()/2;  
        }else{
        	// Attribute defaults are raw pixels: a radius of 3 here and, below, a space of 8.
        	radius=a.getDimension(StyleableIds.GalleryIndicator_point_radius, 3);
            selectedColor=a.getColor(StyleableIds.GalleryIndicator_point_seleted_color, Color.BLACK);
            normalColor=a.getColor(StyleableIds.GalleryIndicator_point_normal_color, Color.WHITE);
        }
        count=a.getInteger(StyleableIds.GalleryIndicator_count, 0);        
        space=a.getDimension(StyleableIds.GalleryIndicator_space, 8);
        a.recycle();
	}

	private int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int padding = getPaddingLeft() + getPaddingRight();
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			// Natural width is padding plus count diameters plus the gaps plus one; three dots of
			// radius 3 with space 8 and no padding give 18 + 16 + 1 = 35.
			result = (int) (padding+count*2*radius+(count-1)*space+1);
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	private int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {		
			int padding = getPaddingTop()+ getPaddingBottom();
			// With radius 3 and no padding the natural height is 7.
			result = (int) (2*radius+padding+1);
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}
	
	/**
	 * The drawable IDs are static and shared by every indicator; bitmaps are decoded in the
	 * constructor, so this affects only indicators created afterwards.
	 */
	public static void setDrawable(int normal,int press){
		normalDot=normal;
		pressDot=press;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setAntiAlias(true);
		// Offset that centres the dot row in the view width; the left padding is added on top of
		// it for each dot.
		float left=(getWidth()-(2*radius*count+space*(count-1)))/2;
		for(int i=0;i<count;i++){
			
			float x=left+getPaddingLeft()+i*(space+radius+radius);
			float y=getPaddingTop();
			if(pointStyle==0){
                if (i == selection) {
                    // Bitmaps are drawn from their top-left corner at the top padding, while the
                    // circles below are centred vertically.
                    canvas.drawBitmap(pressBitmap, x , y, paint);
                } else {
                    canvas.drawBitmap(normalBitmap, x , y, paint);
                }
            }else{
                if (i == selection) {
                    paint.setColor(selectedColor);
                    // The shared paint is reset for each dot, and the selected dot is always
                    // filled; style 1 strokes only the other dots.
                    paint.setStyle(Paint.Style.FILL);
                } else {
                    paint.setColor(normalColor);
                    if(pointStyle==1){
                        paint.setStyle(Paint.Style.STROKE);
                    }else{
                        paint.setStyle(Paint.Style.FILL);
                    }
                }

                canvas.drawCircle(left+getPaddingLeft()+radius+i*(space+radius+radius),
                                  getHeight()/2,
                                  radius,
                                  paint);
            }
		}
	}
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec),measureHeight(heightMeasureSpec));
	}
	
	public void setCount(int count){
		this.count=count;
		// A new count always restarts the selection at the first dot.
		selection=0;
		this.invalidate();
	}
	
	public void setSeletion(int position){
		// Clamps into 0..count-1, so with three dots position 5 selects 2, and with no dots any
		// position gives 0.
		selection=Math.max(Math.min(position,count-1),0);
		this.invalidate();
	}
}
