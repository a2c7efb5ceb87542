/*
 * Draws a TextView's text as wrapped lines, each centred horizontally, with the whole block
 * centred vertically in the view. onDraw wraps the text with splitLines at the view width minus a
 * margin chosen from the screen width. It counts the non-null lines to get the block height and
 * draws each line with Canvas.drawText. The view needs an Activity context, because onDraw casts
 * it to read display metrics.
 */
package com.dorlalia.activity_common.new_view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

import java.util.Arrays;

public class JustifyTextView extends TextView {

	/**
	 * This is the form used for XML inflation; the context is kept for the display-metrics lookup
	 * in onDraw.
	 */
	public JustifyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}


	 private int viewWidth;  
	   private int textSizePx;  
	   /**
	    * Text that fits the width comes back whole as one element, even if it contains newlines.
	    * Otherwise the array is sized as ceil(textWidth/width) plus the number of
	    * newline-separated pieces, and unused slots stay null, so callers must skip nulls.
	    */
	   private static String[] splitLines(String text,Paint p, float width){  
		   
	         int start = 0, end = 1, length = text.length();  
	         String[] lines;  
	         float textWidth = p.measureText(text);  
	         if (textWidth <= width)  
	             lines = new String[] { text };  
	         else{  
	             lines = new String[(int)Math.ceil(textWidth/width) + text.split("\n", -1).length];  
	             char[] texts = text.toCharArray();  
	             int index = 0;  
	             // end grows one char at a time. A newline at end closes the line before it and is
	             // dropped, and a run whose measured width passes width is closed at end. For
	             // "ab\ncd", too wide as a whole but fitting per piece, end=2 yields "ab" with
	             // start=3, then end=5 reaches the length and yields "cd".
	             while(start < length){  
	            	 String trace = "end end==" + end + "length=" + length;
	                 if (end < length && texts[end] == '\n') {  
	                     lines[index++] = (String) text.subSequence(start, end);  
	                     start = end + 1;  
	                 }else{  
	                     if (p.measureText(text, start, end) > width) {  
	                         lines[index++] = (String) text.subSequence(start, end);  
	                         start = end;  
	                     }  
	                 }  
	                 // The tail is stored without advancing index, and only when start<end, then
	                 // the loop stops.
	                 if (end == length) {  
	                     if (start < end){
	                     trace = "start start==" + start + "end=" + end;
	                     lines[index] = (String) text.subSequence(start, end);  
	                     
	                     }
	                     break;  
	                 }  
	                 end += 1;  
	             }  
	         }  
	         return lines;  
	   }  
	   
	   private Context context;
	   
	   @Override  
	   protected void onDraw(Canvas canvas) {  
	      
	       // super.onDraw is not called, so only what this method draws appears; the paint takes
	       // the current text color and drawable state.
	       TextPaint paint = getPaint();  
	       paint.setColor(getCurrentTextColor());  
	       paint.drawableState = getDrawableState();  
	       viewWidth = getMeasuredWidth();  
	       
	        String text = getText().toString();  
	        
	       textSizePx=0;
	       textSizePx+=this.getTextSize();
	         
	       
	       
	       if (getLayout() != null){
	    	   // 文字行高
	    	   FontMetrics fm = paint.getFontMetrics();
	    	   float textHeight = fm.descent - fm.ascent ;
	    	  
	    	   String s="getWidth()="+this.getWidth();
	    	   DisplayMetrics dm = new DisplayMetrics();
	    	    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
	    	    int screenWidth = dm.widthPixels;
	        	int screenHeight = dm.heightPixels;
	        	// Wrap margin by screen width: up to 480 px gives 20, under 720 gives 30,
	        	// otherwise 40. On a 1080 px screen, a 1000 px wide view wraps at 960.
	        	int screendetal=20;
	        	if(screenWidth<=480){screendetal=20;}
	        	else if(screenWidth<720){screendetal=30;}
	        	else{screendetal=40;}
	        	String[] lines = splitLines(text, paint, this.getWidth()-screendetal);
	        	   int sumline=0;
	    	   for(String s1:lines){
	    		   if(s1!=null){sumline=sumline+1;}
	    		                 		   
	    	   }
	    	   // Block height is the line count times (descent−ascent+leading). For example, 3
	    	   // lines of 40 px in a 300 px view give a topOffset of (300−120)/2 = 90, and a block
	    	   // taller than the view starts at the top.
	    	   float paddingtop=sumline*(textHeight+fm.leading);
	    	   s="paddingtop()="+paddingtop+"sumline="+sumline+"getHeight()="+this.getHeight();
	    	   // 所有行在控件内垂直居中
	    	   float topOffset = (getHeight() - paddingtop) / 2;
	    	   if (!(topOffset > 0)) {
	    		   topOffset = 0;
	    	   }
	    	   
		  System.out.printf("line indexs: %s\n", Arrays.toString(lines));
		  boolean isFirst=true;
		  // y is a baseline: it starts one line height down, gets topOffset only on the first
		  // drawn line, then moves down by line height plus leading for each line.
		  float y=textHeight;
		float  x=0;
		for(String line:lines){  
	           if(line!=null){
	           float textWidth=paint.measureText(line);
	          
	          
	           float width= (this.getWidth()-textWidth);
	           s="textWidth()="+(textWidth);
	           // 每行文字水平居中
	           x =(width/2);
	                  if(isFirst)         {         	                   
	            	   y = y+topOffset;
	                  isFirst=false;}
	            	
                  canvas.drawText(line, x+0, y, paint);  
                  y += fm.leading+textHeight; 
	           }
	       }   
	    }
	   }
	   
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		
		super.onLayout(changed, left, top, right, bottom);
	    
	    
		
	}
}
