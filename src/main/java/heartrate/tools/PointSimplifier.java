/*
 * Thins a polyline by recursive splitting: points strictly between start and end that all lie
 * within 1 of the line through them get index -1, otherwise both halves around the farthest point
 * are processed again. Points stay in the list, so callers must skip those marked -1.
 */
package heartrate.tools;

import java.util.ArrayList;
import java.util.List;

public class PointSimplifier {
    public List<Point2> points = new ArrayList<Point2>();
	
	public PointSimplifier(List<Point2> pointss){
		points = pointss;
	}
	
	
	public void simplify(Point2 start, Point2 end){
		boolean noPoint = true;  //记录指定区域中是否存在大于阈值阈值距离的点
		double maxDistance = 1;  //阈值距离  
		
		// Dividing by the segment length makes A² + B² = 1, so a distance is just |Ax + By + C|;
		// for start (0,0) and end (4,0), point (2,3) is 3 away.
		double A = (start.getY() - end.getY())/Math.sqrt(Math.pow((start.getY() - end.getY()),2) 
				+ Math.pow((start.getX() - end.getX()), 2));     //直线距离公式系数
		double B = (end.getX() - start.getX())/Math.sqrt(Math.pow((start.getY() - end.getY()),2) 
				+ Math.pow((start.getX() - end.getX()), 2));
		double C = (start.getX() * end.getY() - end.getX() * start.getY())/Math.sqrt(Math.pow((start.getY() - end.getY()), 2) 
				+ Math.pow((start.getX() - end.getX()), 2));
		
		// indexOf matches by equals, which Point2 inherits from Object, so start and end must be
		// the list's own instances, with start first.
		int startI = points.indexOf(start);
		int endI = points.indexOf(end);
		if(endI == startI + 1){
			
		}else{
			List<Double> distances = new ArrayList<Double>();  //存储指定区域中各个点到直线的距离
			
			for(int i = startI + 1; i < endI; i++){
				distances.add(Math.abs(A * points.get(i).getX() + B * points.get(i).getY() + C) 
						/Math.sqrt(Math.pow(A, 2) + Math.pow(B, 2)));
			}
			
			double maxD = distances.get(0);    //寻找最大值
			for(int i = 1; i < distances.size(); i++){
				if(distances.get(i) > maxD){
					maxD = distances.get(i);
				}
			}
			
			if(maxD > maxDistance){
				noPoint = false;		
			}
			
			if(noPoint){			
				for(int i = startI + 1; i < endI; i++){
					points.get(i).setIndex(-1);       //直接全部都不要
				}
			}else{               //有不符合要求的
				Point2 newStart  = null;
				for(int i = startI + 1; i < endI; i++){
					// The same expression reproduces maxD exactly, so == finds it; on ties the
					// last matching point wins.
					newStart = Math.abs(A  * points.get(i).getX() + B * points.get(i).getY() + C) 
							/Math.sqrt(Math.pow(A, 2) + Math.pow(B, 2)) == maxD ? points.get(i) : newStart;
				}
				
				{
					simplify(start, newStart);
					simplify(newStart, end);
				}
			}
		}
	}
}
