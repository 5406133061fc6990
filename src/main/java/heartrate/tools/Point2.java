/*
 * Holds a fixed 2D coordinate and a settable index; PointSimplifier sets the index to -1 on points
 * it drops.
 */
package heartrate.tools;

import java.io.Serializable;

public class Point2 implements Serializable{
	
	private float x = 0f;   //定义点的二维平面上的坐标X轴
	private float y = 0f;   //定义点的二维平面上的坐标Y轴
	private int index = 0;   //点的总索引
	
	public Point2(float x,float y,int index){
		this.x = x;  this.y = y; this.index = index;
	}
	
	public float getX(){return x;}
	public float getY(){return y;}
	public int getIndex(){return index;}
	public void setIndex(int index){this.index = index;}
}
