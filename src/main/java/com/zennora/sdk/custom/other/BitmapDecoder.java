/*
 * Decodes image bytes into a Bitmap and can shrink it on the way. With scaling on, a bounds-only
 * pass reads the image size. computeSampleSize and calculateInSampleSize then turn the requested
 * values into a sample factor. The decode options pair that factor with a density ratio before the
 * real decode. Without scaling, the bytes are decoded once at full size.
 */
package com.zennora.sdk.custom.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class BitmapDecoder {
	
	/**
	 * Rounds the raw factor up to a power of two when it is at most 8, and otherwise up to a
	 * multiple of 8; e.g. 5 becomes 8, 12 becomes 16, and a factor of 1 or less stays 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {    
	    final int target = computeSampleSize(options,reqWidth,reqHeight);    
	         
	    int sample = 1;     
	    if( target <= 8 ){
	    	while( sample < target ){ sample <<= 1; }    
	    }else{   
	    	sample = ((target + 7 )/8)*8;   
	    }    
	        
	    return sample;//scale;   
	}
	
	private static int computeSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {   
	    final double w = options.outWidth;   
	    final double h = options.outHeight;   
	       
	    // A value of -1 means no limit. lower is the smallest factor that keeps the pixel count
	    // under maxNumOfPixels, and upper is the largest that keeps both sides at least
	    // minSideLength; e.g. 4000x3000 with 500 and 1000000 gives lower 3 and upper 6, and 6 is
	    // returned.
	    int lower = maxNumOfPixels==-1 ? 1 : (int) Math.floor(Math.sqrt(w*h/maxNumOfPixels));   
	    int upper = minSideLength==-1 ? 128 : (int) Math.min(Math.floor(w/minSideLength), Math.floor(h/minSideLength));   
	       
	    if( upper < lower ){   
	        return lower;   
	    }   
	       
	    if( maxNumOfPixels==-1 && minSideLength==-1 ){   
	        return 1;   
	    }else if( minSideLength==-1 ){   
	        return lower;   
	    }else{   
	        return upper;   
	    }   
	}
	
	public static Bitmap decodeBitmap(byte[] byteArray,boolean bitmapScale,int requestWidth,int requestHeight) {
		Bitmap bitmap=null;
		
        BitmapFactory.Options options = new BitmapFactory.Options(); 
        if( bitmapScale ){
            options.inJustDecodeBounds = true;    
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length,options);   
            
            options.inSampleSize = BitmapDecoder.calculateInSampleSize(options, requestWidth, requestHeight);//设置缩放比例    
            
			//通过反射设置 inNativeAlloc（若存在）;
			try {
				BitmapFactory.Options.class.getField("inNativeAlloc").setBoolean(options, true);
			} catch (Exception e) { }
            
            //采样后的边长基准    
            final double sample = Math.sqrt(options.outWidth*options.outHeight/Math.pow(options.inSampleSize,2));    
            
            final double target = Math.sqrt(requestHeight);    
            
            if(options.inSampleSize>1||sample>target){   
                options.inDensity = (int)sample;    
                options.inTargetDensity = (int)target;
                options.inScaled = true;
            }    
            
            options.inPurgeable = true;   
            options.inInputShareable = true; 
            
            options.inJustDecodeBounds = false;     
            
            ByteArrayInputStream mInputStream = null;
            
            try{    
            	mInputStream=new ByteArrayInputStream(byteArray);
                // An OutOfMemoryError or other failure leaves bitmap null, and null is what the
                // method returns.
                bitmap = BitmapFactory.decodeStream(mInputStream,null,options);    
            }catch (OutOfMemoryError e) {    
                //out of memory    
            }catch(Exception e){
            	e.printStackTrace();
            }finally{
            	try {
					mInputStream.close();
				} catch (IOException e) {
				}
            }
        }else{
            options.inPurgeable = true;   
            options.inInputShareable = true; 
            bitmap=BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length,options);
        }
            
        return bitmap;
	}
	
}
