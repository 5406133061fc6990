/*
 * Renders twelve ECG leads as one static strip: a dark background, a small and large grid with a
 * seconds ruler on top, the traces, and translucent red highlight bands. setData must run after
 * layout has measured the view. It first fixes the vertical scales and the gap between lead bands,
 * then each lead's zero line. Next it turns the incoming points into segment arrays and sizes
 * twelve clickable views in the parent to cover each lead's band. onDraw only replays this cached
 * state, so nothing is recomputed per frame.
 */
package com.symetia.ecg.axd.lib.playback.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.symetia.ecg.axd.lib.collect.bean.EffectivePointData;
import com.symetia.ecg.axd.lib.playback.bean.EffectivePackageData;
import com.symetia.ecg.axd.lib.playback.userInterface.EnlargeActivity;

import heartrate.tools.Point2;

import java.util.ArrayList;
import java.util.List;

public class Cardiograph12ViewStatic extends View
{
	protected float smallGridWidth = 10;// 网格大小
	protected float largeGridWidth = 5 * smallGridWidth;
	private List<EffectivePackageData> packageDataList;
	protected int waveColor = Color.parseColor("#76f112");// 波形颜色
	protected int largeGridColor = Color.parseColor("#1b4200");
	protected int smallGridColor = Color.parseColor("#092100");
	protected int backgroundColor = Color.BLACK;// 背景颜色
	protected int lightGrayColor = Color.parseColor("#D3D3D3");
	private int grayColor = Color.parseColor("#D3D3D3");
	protected Paint paint;
	protected Context context;

	private float widthParam;
	private int lineIndex;

	private int channelCount = 12;
	private int widthFactor = 8;
	/**
	 * Candidate {limb, chest} scale pairs; computeScales never tries row 0 ({2, 2}) when it picks
	 * automatically.
	 */
	private float[][] scaleTable = new float[][] { { 2, 2 }, { 1, 1 }, { 0.5f, 0.5f } };
	/**
	 * Chosen scales: index 0 is applied to the first six channels, index 1 to the last six;
	 * computeScales keeps both at 0.5 or more.
	 */
	private float[] finalScales = new float[2];
	private float[][] placeholderData;
	/**
	 * Turns a raw sample value into small-grid units, so 320 becomes 10 small squares before the
	 * scale and grid width are applied.
	 */
	private float sampleScale = 1 / 32.0f;

	private int sampleRate = 25000;
	/**
	 * Divisor in setData that converts the caller's width into pixels via smallGridWidth and paper
	 * speed.
	 */
	private float basePixels = 500;
	private int spanCount = 8;
	private float paperSpeed = 25.0f;

	private List<Integer> highlightIndexes = new ArrayList<Integer>();

	/**
	 * Counted in small-grid units, so it is multiplied by smallGridWidth wherever pixels are
	 * needed.
	 */
	private float bottomMargin = 3;
	private int drawCount = 0;
	/**
	 * Added to the number of gaps that share the spare height; at 0 the height splits into 13 gaps
	 * for 12 channels.
	 */
	int extraCount = 0;

	private ArrayList<Point2> oneGuideList, twoGuideList, threeGuideList;
	private ArrayList<Point2> avrGuideList, avlGuideList, avfGuideList;
	private ArrayList<Point2> v1GuideList, v2GuideList, v3GuideList;
	private ArrayList<Point2> v4GuideList, v5GuideList, v6GuideList;

	/**
	 * Segment buffers for Canvas.drawLines, laid out as x0,y0, then x1,y1,x1,y1, x2,y2,x2,y2 and
	 * so on. Each later point both ends the previous segment and starts the next one.
	 */
	private float[] oneLinePoints, twoLinePoints, threeLinePoints;
	private float[] avrLinePoints, avlLinePoints, avfLinePoints;
	private float[] v1LinePoints, v2LinePoints, v3LinePoints;
	private float[] v4LinePoints, v5LinePoints, v6LinePoints;
	/**
	 * Number of floats written into the matching buffer; 0 means nothing is drawn for that lead.
	 */
	private int oneLineCount, twoLineCount, threeLineCount;
	private int avrLineCount, avlLineCount, avfLineCount;
	private int v1LineCount, v2LineCount, v3LineCount;
	private int v4LineCount, v5LineCount, v6LineCount;


	private int smallColumnCount;
	private int largeColumnCount;
	private int largeRowCount;
	private float viewWidth;
	private float viewHeight;
	float avfLabelY;
	float v6LabelY;
	/**
	 * Starts at 10 * 25 / 500 = 0.5 and is reset by setData to smallGridWidth * unit / basePixels.
	 */
	float pixelScale = 1.0f;// 横向像素缩放系数

	// per channel: [0] max, [1] min, [2] effective length
	float[][] channelData = new float[12][3];

	/**
	 * Y of each lead's zero line in view pixels; the start and end offsets are always set to 0 by
	 * computeBaselines.
	 */
	float startOffsetI, baselineI, endOffsetI;
	float startOffsetII, baselineII, endOffsetII;
	float startOffsetIII, baselineIII, endOffsetIII;
	float startOffsetAVR, baselineAVR, endOffsetAVR;
	float startOffsetAVL, baselineAVL, endOffsetAVL;
	float startOffsetAVF, baselineAVF, endOffsetAVF;
	float startOffsetV1, baselineV1, endOffsetV1;
	float startOffsetV2, baselineV2, endOffsetV2;
	float startOffsetV3, baselineV3, endOffsetV3;
	float startOffsetV4, baselineV4, endOffsetV4;
	float startOffsetV5, baselineV5, endOffsetV5;
	float startOffsetV6, baselineV6, endOffsetV6;

	private int viewIds[];
	/**
	 * Pixel gap placed above, between and below the lead bands, derived in computeScales from the
	 * height the scaled ranges leave unused.
	 */
	private float extraSpace;
	private View parentView;

	/**
	 * placeholderData is only assigned when the view is built through this one-argument
	 * constructor.
	 */
	public Cardiograph12ViewStatic(Context context)
	{
		this(context, null);

		placeholderData = new float[8][1];
	}

	public Cardiograph12ViewStatic(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public Cardiograph12ViewStatic(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		// The application context is kept and later used to start activities, which is why the
		// click handlers add FLAG_ACTIVITY_NEW_TASK.
		this.context = context.getApplicationContext();
		packageDataList = new ArrayList<EffectivePackageData>();
		paint = new Paint();

		pixelScale = smallGridWidth * 25 / basePixels;

		oneGuideList = new ArrayList<Point2>();
		twoGuideList = new ArrayList<Point2>();
		threeGuideList = new ArrayList<Point2>();
		avrGuideList = new ArrayList<Point2>();
		avlGuideList = new ArrayList<Point2>();
		avfGuideList = new ArrayList<Point2>();

		v1GuideList = new ArrayList<Point2>();
		v2GuideList = new ArrayList<Point2>();
		v3GuideList = new ArrayList<Point2>();
		v4GuideList = new ArrayList<Point2>();
		v5GuideList = new ArrayList<Point2>();
		v6GuideList = new ArrayList<Point2>();

		// One-element placeholders keep the buffers non-null before setData; every count is still
		// 0, so drawWaves skips them all.
		oneLinePoints = new float[1];
		twoLinePoints = new float[1];
		threeLinePoints = new float[1];

		avrLinePoints = new float[1];
		avlLinePoints = new float[1];
		avfLinePoints = new float[1];

		v1LinePoints = new float[1];
		v2LinePoints = new float[1];
		v3LinePoints = new float[1];

		v4LinePoints = new float[1];
		v5LinePoints = new float[1];
		v6LinePoints = new float[1];

	}

	/**
	 * Drawing order sets the layering: grid over background, traces over grid, and the translucent
	 * highlights last so they tint everything below them.
	 */
	@Override
	protected void onDraw(Canvas canvas)
	{
		// before render data; draw background, grid..
		drawBackground(canvas);
		drawGrid(canvas);

		drawWaves(canvas);

		drawHighlights(canvas);
		

		super.onDraw(canvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Kept for reference only; computeScales reads getMeasuredHeight again itself.
		viewHeight = h;

		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Needs a measured height, existing layout params on this view, and at least twelve ids in
	 * viewIds. Each id must resolve inside parentView.
	 */
	public void setData(List<EffectivePointData> pointDataList, List<Integer> lPList,
			View parentView, float width, float[][] maxAndMin, int[] viewIds,
			int lineIndex, float unit, float scale, float smallGridWidth)
	{
		this.smallGridWidth = smallGridWidth;
		this.parentView = parentView;
		this.widthParam = width;
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		// Example: width 5000, unit 25 and grid 10 give ceil(5000 * 25 * 10 / 500) = 2500 px. That
		// equals width times the pixelScale set further down (0.5).
		viewWidth = (float) Math.ceil(width * unit * this.smallGridWidth / basePixels);
		layoutParams.width = (int) Math.ceil(width * unit * this.smallGridWidth / basePixels);
		Log.i("EcgView", "---------unit change 12 view:" + unit);
		setLayoutParams(layoutParams);
		this.paperSpeed = unit;
		this.lineIndex = lineIndex;
		Log.i("EcgView", "------width param:" + width + ", width:" + viewWidth);
		// Order matters: baselines need finalScales and extraSpace, the point buffers need the
		// baselines, and bindLeadViews needs both viewWidth and extraSpace.
		computeScales(maxAndMin, scale);
		computeBaselines();

		fillLinePoints(pointDataList);

		this.viewIds = viewIds;
		bindLeadViews();

		highlightIndexes.clear();
		// A copy of the caller's list is kept, so later changes to lPList do not reach drawing or
		// the intents.
		highlightIndexes.addAll(lPList);
		pixelScale = this.smallGridWidth * unit / basePixels;
		invalidate();
	}

	/**
	 * Copies each channel's max, min and effective length, then clamps every range. It picks
	 * scales that fit the measured height and spreads the leftover height into equal gaps.
	 */
	private void computeScales(float[][] maxAndMin, float fixedScale)
	{
		// Only the rows and columns present in maxAndMin are copied; missing rows keep values from
		// the previous call, and more than 12 rows would overrun channelData.
		for (int i = 0; i < maxAndMin.length; i++)
		{
			for (int j = 0; j < maxAndMin[i].length; j++)
			{
				channelData[i][j] = maxAndMin[i][j];
			}
		}

		for (int i = 0; i < channelData.length; i++)
		{
			// Range in small squares. Example: max 1000, min 0 gives 31.25, which is above 20, so
			// max becomes 0 + 640 (20 squares). A 96-unit range (3 squares) becomes 160 (5
			// squares).
			float value = (channelData[i][0] - channelData[i][1]) * sampleScale;

			if (value > 20)
			{
				channelData[i][0] = channelData[i][1] + 640;
			}
			else if (value < 5)
			{
				channelData[i][0] = channelData[i][1] + 160;
			}
		}

		// Read here rather than from onSizeChanged, so a call made before measurement sees a
		// height of 0.
		viewHeight = getMeasuredHeight(); 
		float totalChestLeadRanges = 0, totalLimbLeadRanges = 0;
		// Rows 0–5 sum into totalLimbLeadRanges and take finalScales[0]; rows 6–11 sum into
		// totalChestLeadRanges and take finalScales[1].
		for (int i = 0; i < channelData.length; i++)
		{
			if (i < 6)
			{
				totalLimbLeadRanges += (channelData[i][0] - channelData[i][1]) * sampleScale;
			}
			else
			{
				totalChestLeadRanges += (channelData[i][0] - channelData[i][1]) * sampleScale;
			}
		}

		
		// A fixedScale of 0 means choose automatically; any other value is used for both groups as
		// given, subject only to the 0.5 floor below.
		if(fixedScale == 0)
		{
			for (int i = 1; i < scaleTable.length; i++)
			{
				// Fit test in small squares. Example: both totals 60, height 2000 and grid 10 give
				// 1 * 60 + 1 * 60 = 120 <= 200 - 3 = 197, so {1, 1} is taken.
				if (scaleTable[i][0] * totalLimbLeadRanges + scaleTable[i][1] * totalChestLeadRanges <= (viewHeight / smallGridWidth) - bottomMargin)
				{
					// If neither candidate fits, finalScales keeps its previous values; on the
					// first call those are 0 and the floor below lifts them to 0.5.
					finalScales[0] = scaleTable[i][0];
					finalScales[1] = scaleTable[i][1];
					break;
				}
				else
				{
					Log.i("EcgView", "impropriate scale");
				}
			}
		}
		else
		{
			finalScales[0] = fixedScale;
			finalScales[1] = fixedScale;
		}			
		if (finalScales[0] < 0.5f)
			finalScales[0] = 0.5f;
		if (finalScales[1] < 0.5f)
			finalScales[1] = 0.5f;
		Log.i("EcgView", "-------finalScale:" + finalScales[0] + ", " + finalScales[1]);
		// Continuing the example: (2000 - 120 * 10 - 3 * 10) / 13 = 770 / 13, about 59.2 px per
		// gap.
		extraSpace = (viewHeight - (finalScales[0] * totalLimbLeadRanges + finalScales[1] * totalChestLeadRanges)
				* smallGridWidth - bottomMargin * smallGridWidth)
				/ (extraCount + channelCount + 1);
		Log.i(
				"EcgView",
				"------------extra space12:" + extraSpace + ", height:" + viewHeight
						+ ", final total height:"
						+ (finalScales[0] * totalLimbLeadRanges + finalScales[1] * totalChestLeadRanges)
						* smallGridWidth);
		Log.i("EcgView", "---------numberOfCount:" + (extraCount + channelCount + 1));

		Log.i("EcgView", "-----------sWidth:" + smallGridWidth + "height:" + viewHeight
				+ "number of count:" + (extraCount + channelCount + 1) + "mSgriwidth:"
				+ smallGridWidth);

	}

	/**
	 * Rebuilds all twelve segment buffers from scratch, mapping each valid point to screen
	 * coordinates around its lead's baseline.
	 */
	private void fillLinePoints(List<EffectivePointData> pointDataList)
	{		
		for(int i = 0; i < channelData.length; i++)
		{
			Log.i("EcgView", "------effective length:"+channelData[i][2]);
		}
		oneLineCount = 0;
		oneLinePoints = null;
		
		// Room for ceil(effective length) + 50 points per lead. Since every point after the first
		// takes four floats, a lead may not deliver more valid points than that.
		oneLinePoints = new float[((int) Math.ceil(channelData[0][2]) + 50) * 4];
		twoLineCount = 0;
		twoLinePoints = null;
		twoLinePoints = new float[((int) Math.ceil(channelData[1][2]) + 50) * 4];
		threeLineCount = 0;
		threeLinePoints = null;
		threeLinePoints = new float[((int) Math.ceil(channelData[2][2]) + 50) * 4];
		avrLineCount = 0;
		avrLinePoints = null;
		avrLinePoints = new float[((int) Math.ceil(channelData[3][2]) + 50) * 4];
		avlLineCount = 0;
		avlLinePoints = null;
		avlLinePoints = new float[((int) Math.ceil(channelData[4][2]) + 50) * 4];
		avfLineCount = 0;
		avfLinePoints = null;
		avfLinePoints = new float[((int) Math.ceil(channelData[5][2]) + 50) * 4];
		v1LineCount = 0;
		v1LinePoints = null;
		v1LinePoints = new float[((int) Math.ceil(channelData[6][2]) + 50) * 4];
		v2LineCount = 0;
		v2LinePoints = null;
		v2LinePoints = new float[((int) Math.ceil(channelData[7][2]) + 50) * 4];
		v3LineCount = 0;
		v3LinePoints = null;
		v3LinePoints = new float[((int) Math.ceil(channelData[8][2]) + 50) * 4];
		v4LineCount = 0;
		v4LinePoints = null;
		v4LinePoints = new float[((int) Math.ceil(channelData[9][2]) + 50) * 4];
		v5LineCount = 0;
		v5LinePoints = null;
		v5LinePoints = new float[((int) Math.ceil(channelData[10][2]) + 50) * 4];
		v6LineCount = 0;
		v6LinePoints = null;
		v6LinePoints = new float[((int) Math.ceil(channelData[11][2]) + 50) * 4];
		// Counts are not reset between packages, so points from consecutive packages join into one
		// continuous trace per lead.
		for (int i = 0; i < pointDataList.size(); i++)
		{
			List<Point2> points;
			EffectivePointData data = pointDataList.get(i);
			points = data.getOneGuideData();
			int j = 0;

			for (j = 0; j < points.size(); j++)
			{
				Point2 p = points.get(j);
				// Points whose index is -1 are skipped, so the line runs straight from the
				// previous valid point to the next.
				if (p.getIndex() != -1)
				{					
					// The first point is written once as a segment start; each later point is
					// written twice, closing one segment and opening the next.
					if (oneLineCount == 0)
					{
						oneLinePoints[oneLineCount] = p.getX();
						// Y grows downward, so positive values rise above the baseline. Example:
						// value 320 gives 320 / 32 * 10 * 1 = 100 px above baselineI. X is taken
						// from the point unchanged.
						oneLinePoints[oneLineCount + 1] = baselineI - p.getY() * sampleScale * smallGridWidth * finalScales[0];
						oneLineCount += 2;
					}
					else
					{
						oneLinePoints[oneLineCount] = p.getX();
						oneLinePoints[oneLineCount + 1] = baselineI - p.getY() * sampleScale * smallGridWidth * finalScales[0];
						oneLinePoints[oneLineCount + 2] = p.getX();
						oneLinePoints[oneLineCount + 3] = baselineI - p.getY() * sampleScale * smallGridWidth * finalScales[0];
						oneLineCount += 4;
					}

				}
			}

			points = data.getTwoGuideData();
			j = 0;

			for (j = 0; j < points.size(); j++)
			{
				Point2 p = points.get(j);
				if (p.getIndex() != -1)
				{
					if (twoLineCount == 0)
					{
						twoLinePoints[twoLineCount] = p.getX();
						twoLinePoints[twoLineCount + 1] = baselineII - p.getY() * sampleScale * smallGridWidth * finalScales[0];
						twoLineCount += 2;
					}
					else
					{
						twoLinePoints[twoLineCount] = p.getX();
						twoLinePoints[twoLineCount + 1] = baselineII - p.getY() * sampleScale * smallGridWidth * finalScales[0];
						twoLinePoints[twoLineCount + 2] = p.getX();
						twoLinePoints[twoLineCount + 3] = baselineII - p.getY() * sampleScale * smallGridWidth * finalScales[0];
						twoLineCount += 4;
					}
				}
			}

			points = data.getThreeGuideData();
			j = 0;

			for (j = 0; j < points.size(); j++)
			{
				Point2 p = points.get(j);
				if (p.getIndex() != -1)
				{
					if (threeLineCount == 0)
					{
						threeLinePoints[threeLineCount] = p.getX();
						threeLinePoints[threeLineCount + 1] = baselineIII - p.getY()
								* sampleScale * smallGridWidth * finalScales[0];
						threeLineCount += 2;
					}
					else
					{
						threeLinePoints[threeLineCount] = p.getX();
						threeLinePoints[threeLineCount + 1] = baselineIII - p.getY()
								* sampleScale * smallGridWidth * finalScales[0];
						threeLinePoints[threeLineCount + 2] = p.getX();
						threeLinePoints[threeLineCount + 3] = baselineIII - p.getY()
								* sampleScale * smallGridWidth * finalScales[0];
						threeLineCount += 4;
					}
				}
			}

			points = data.getAVRGuideData();
			j = 0;

			for (j = 0; j < points.size(); j++)
			{
				Point2 p = points.get(j);
				if (p.getIndex() != -1)
				{
					if (avrLineCount == 0)
					{
						avrLinePoints[avrLineCount] = p.getX();
						avrLinePoints[avrLineCount + 1] = baselineAVR - p.getY() * sampleScale
								* smallGridWidth * finalScales[0];
						avrLineCount += 2;
					}
					else
					{
						avrLinePoints[avrLineCount] = p.getX();
						avrLinePoints[avrLineCount + 1] = baselineAVR - p.getY() * sampleScale
								* smallGridWidth * finalScales[0];
						avrLinePoints[avrLineCount + 2] = p.getX();
						avrLinePoints[avrLineCount + 3] = baselineAVR - p.getY() * sampleScale
								* smallGridWidth * finalScales[0];
						avrLineCount += 4;
					}
				}
			}

			points = data.getAVLGuideData();
			j = 0;

			for (j = 0; j < points.size(); j++)
			{
				Point2 p = points.get(j);
				if (p.getIndex() != -1)
				{
					if (avlLineCount == 0)
					{
						avlLinePoints[avlLineCount] = p.getX();
						avlLinePoints[avlLineCount + 1] = baselineAVL - p.getY() * sampleScale
								* smallGridWidth * finalScales[0];
						avlLineCount += 2;
					}
					else
					{
						avlLinePoints[avlLineCount] = p.getX();
						avlLinePoints[avlLineCount + 1] = baselineAVL - p.getY() * sampleScale
								* smallGridWidth * finalScales[0];
						avlLinePoints[avlLineCount + 2] = p.getX();
						avlLinePoints[avlLineCount + 3] = baselineAVL - p.getY() * sampleScale
								* smallGridWidth * finalScales[0];
						avlLineCount += 4;
					}
				}
			}

			points = data.getAVFGuideData();
			j = 0;

			for (j = 0; j < points.size(); j++)
			{
				Point2 p = points.get(j);
				if (p.getIndex() != -1)
				{
					if (avfLineCount == 0)
					{
						avfLinePoints[avfLineCount] = p.getX();
						avfLinePoints[avfLineCount + 1] = baselineAVF - p.getY() * sampleScale
								* smallGridWidth * finalScales[0];
						avfLineCount += 2;
					}
					else
					{
						avfLinePoints[avfLineCount] = p.getX();
						avfLinePoints[avfLineCount + 1] = baselineAVF - p.getY() * sampleScale
								* smallGridWidth * finalScales[0];
						avfLinePoints[avfLineCount + 2] = p.getX();
						avfLinePoints[avfLineCount + 3] = baselineAVF - p.getY() * sampleScale
								* smallGridWidth * finalScales[0];
						avfLineCount += 4;
					}
				}
			}

			points = data.getV1GuideData();
			j = 0;

			for (j = 0; j < points.size(); j++)
			{
				Point2 p = points.get(j);
				if (p.getIndex() != -1)
				{
					if (v1LineCount == 0)
					{
						v1LinePoints[v1LineCount] = p.getX();
						// From V1 on, the chest-group scale finalScales[1] replaces the limb scale
						// used by the first six leads.
						v1LinePoints[v1LineCount + 1] = baselineV1 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v1LineCount += 2;
					}
					else
					{
						v1LinePoints[v1LineCount] = p.getX();
						v1LinePoints[v1LineCount + 1] = baselineV1 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v1LinePoints[v1LineCount + 2] = p.getX();
						v1LinePoints[v1LineCount + 3] = baselineV1 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v1LineCount += 4;
					}
				}
			}

			points = data.getV2GuideData();
			j = 0;

			for (j = 0; j < points.size(); j++)
			{
				Point2 p = points.get(j);
				if (p.getIndex() != -1)
				{
					if (v2LineCount == 0)
					{
						v2LinePoints[v2LineCount] = p.getX();
						v2LinePoints[v2LineCount + 1] = baselineV2 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v2LineCount += 2;
					}
					else
					{
						v2LinePoints[v2LineCount] = p.getX();
						v2LinePoints[v2LineCount + 1] = baselineV2 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v2LinePoints[v2LineCount + 2] = p.getX();
						v2LinePoints[v2LineCount + 3] = baselineV2 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v2LineCount += 4;
					}
				}
			}

			points = data.getV3GuideData();
			j = 0;

			for (j = 0; j < points.size(); j++)
			{
				Point2 p = points.get(j);
				if (p.getIndex() != -1)
				{
					if (v3LineCount == 0)
					{
						v3LinePoints[v3LineCount] = p.getX();
						v3LinePoints[v3LineCount + 1] = baselineV3 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v3LineCount += 2;
					}
					else
					{
						v3LinePoints[v3LineCount] = p.getX();
						v3LinePoints[v3LineCount + 1] = baselineV3 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v3LinePoints[v3LineCount + 2] = p.getX();
						v3LinePoints[v3LineCount + 3] = baselineV3 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v3LineCount += 4;
					}
				}
			}

			points = data.getV4GuideData();
			j = 0;

			for (j = 0; j < points.size(); j++)
			{
				Point2 p = points.get(j);
				if (p.getIndex() != -1)
				{
					if (v4LineCount == 0)
					{
						v4LinePoints[v4LineCount] = p.getX();
						v4LinePoints[v4LineCount + 1] = baselineV4 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v4LineCount += 2;
					}
					else
					{
						v4LinePoints[v4LineCount] = p.getX();
						v4LinePoints[v4LineCount + 1] = baselineV4 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v4LinePoints[v4LineCount + 2] = p.getX();
						v4LinePoints[v4LineCount + 3] = baselineV4 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v4LineCount += 4;
					}
				}
			}

			points = data.getV5GuideData();
			j = 0;

			for (j = 0; j < points.size(); j++)
			{
				Point2 p = points.get(j);
				if (p.getIndex() != -1)
				{
					if (v5LineCount == 0)
					{
						v5LinePoints[v5LineCount] = p.getX();
						v5LinePoints[v5LineCount + 1] = baselineV5 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v5LineCount += 2;
					}
					else
					{
						v5LinePoints[v5LineCount] = p.getX();
						v5LinePoints[v5LineCount + 1] = baselineV5 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v5LinePoints[v5LineCount + 2] = p.getX();
						v5LinePoints[v5LineCount + 3] = baselineV5 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v5LineCount += 4;
					}
				}
			}

			points = data.getV6GuideData();
			j = 0;

			for (j = 0; j < points.size(); j++)
			{
				Point2 p = points.get(j);
				if (p.getIndex() != -1)
				{
					if (v6LineCount == 0)
					{
						v6LinePoints[v6LineCount] = p.getX();
						v6LinePoints[v6LineCount + 1] = baselineV6 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v6LineCount += 2;
					}
					else
					{
						v6LinePoints[v6LineCount] = p.getX();
						v6LinePoints[v6LineCount + 1] = baselineV6 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v6LinePoints[v6LineCount + 2] = p.getX();
						v6LinePoints[v6LineCount + 3] = baselineV6 - p.getY() * sampleScale
								* smallGridWidth * finalScales[1];
						v6LineCount += 4;
					}
				}
			}
		}

		// Logs the x, y pair at every fourth float within the first 500 entries of lead I's
		// buffer; the bound on i + 1 keeps reads inside the array.
		for (int i = 0; i < 500 && i + 1 < oneLinePoints.length; i++)
		{
			if (i % 4 == 0)
			{
				Log.i("EcgView", "------get x:" + oneLinePoints[i] + ", y:" + oneLinePoints[i + 1]);
			}
		}
	}

	/**
	 * Width is pixelScale times drawCount times widthFactor. Example: 0.5 * 100 * 8 = 400 px,
	 * rounded up into the layout params.
	 */
	private void setViewWidth(int drawCount)
	{
		viewWidth = pixelScale * drawCount * widthFactor;
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		layoutParams.width = (int) Math.ceil(viewWidth);
		setLayoutParams(layoutParams);
	}

	/**
	 * Sizes the twelve overlay views so they stack exactly over the lead bands. Each one opens
	 * EnlargeActivity for its own channel index when clicked.
	 */
	private void bindLeadViews()
	{
		View parentView = this.parentView;
		View temp = parentView.findViewById(viewIds[0]);
		ViewGroup.LayoutParams layoutParams = temp.getLayoutParams();

		layoutParams.width = (int) Math.ceil(viewWidth);
		// The first band runs from the top of the view to half a gap below lead I's lowest value
		// (min is subtracted, so a negative min adds height).
		layoutParams.height = (int) (baselineI + extraSpace / 2
				- channelData[0][1] * sampleScale * smallGridWidth * finalScales[0]);

		temp.setLayoutParams(layoutParams);
		// Each click sends the channel index, lineIndex, the grid width and the highlight indexes
		// current at click time.
		temp.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				Intent intent = new Intent(context, EnlargeActivity.class);
				intent.putExtra("signalInt", 0);
				intent.putExtra("lineIndex", lineIndex);
				intent.putExtra("smallGridWidth", smallGridWidth);
				// The cast holds because highlightIndexes is created as an ArrayList in its field
				// initializer.
				intent.putIntegerArrayListExtra("lPIndex", (ArrayList<Integer>) highlightIndexes);
				// Required because the stored context is the application context, not an activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);
			}
		});

		bindLeadView(viewIds[1], 1, finalScales[0]);
		bindLeadView(viewIds[2], 2, finalScales[0]);
		bindLeadView(viewIds[3], 3, finalScales[0]);
		bindLeadView(viewIds[4], 4, finalScales[0]);
		bindLeadView(viewIds[5], 5, finalScales[0]);
		bindLeadView(viewIds[6], 6, finalScales[1]);
		bindLeadView(viewIds[7], 7, finalScales[1]);
		bindLeadView(viewIds[8], 8, finalScales[1]);
		bindLeadView(viewIds[9], 9, finalScales[1]);
		bindLeadView(viewIds[10], 10, finalScales[1]);

		temp = parentView.findViewById(viewIds[11]);
		layoutParams = temp.getLayoutParams();
		layoutParams.width = (int) Math.ceil(viewWidth);
		// The last band takes one and a half gaps plus its range. With 1.5 gaps at the top, ten
		// full gaps in between and these 1.5, the twelve heights total 13 gaps plus all scaled
		// ranges, which matches the split in computeScales.
		layoutParams.height = (int) (extraSpace*3/2 + (channelData[11][0] - channelData[11][1]) * sampleScale
				* smallGridWidth * finalScales[1]);

		temp.setLayoutParams(layoutParams);
		temp.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				Intent intent = new Intent(context, EnlargeActivity.class);
				intent.putExtra("signalInt", 11);
				intent.putExtra("lineIndex", lineIndex);
				intent.putExtra("smallGridWidth", smallGridWidth);
				intent.putIntegerArrayListExtra("lPIndex", (ArrayList<Integer>) highlightIndexes);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);
			}
		});
	}

	/**
	 * Sizes one middle overlay to a full gap plus the channel's scaled range and wires its click
	 * to open EnlargeActivity with that channel index.
	 */
	private void bindLeadView(int id, final int signalInt, float scale)
	{
		View temp = parentView.findViewById(id);
		ViewGroup.LayoutParams layoutParams = temp.getLayoutParams();

		layoutParams.width = (int) Math.ceil(viewWidth);
		layoutParams.height = (int) (extraSpace + (channelData[signalInt][0] - channelData[signalInt][1]) * sampleScale
				* smallGridWidth * scale);

		temp.setLayoutParams(layoutParams);
		temp.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				Intent intent = new Intent(context, EnlargeActivity.class);
				intent.putExtra("signalInt", signalInt);
				intent.putExtra("lineIndex", lineIndex);
				intent.putExtra("smallGridWidth", smallGridWidth);
				intent.putIntegerArrayListExtra("lPIndex", (ArrayList<Integer>) highlightIndexes);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				context.startActivity(intent);
			}
		});
	}

	/**
	 * Draws small-square lines every smallGridWidth, large-square lines every five small squares,
	 * then a seconds ruler along the top edge.
	 */
	private void drawGrid(Canvas canvas)
	{
		smallColumnCount = (int) (getMeasuredWidth() / smallGridWidth);
		
		paint.setColor(smallGridColor);
		paint.setStrokeWidth(2);
		paint.setTextSize(smallGridWidth * 1.8f);

		for (int i = 0; i <= smallColumnCount; i++)
		{
			canvas.drawLine(smallGridWidth * i, 0, smallGridWidth * i, getMeasuredHeight(), paint);
		}
		// Row count comes from a float division; the loop runs while j is at or below it, so a
		// partial square at the bottom still gets its line.
		for (int j = 0; j <= getMeasuredHeight() / smallGridWidth; j++)
		{
			canvas.drawLine(0, smallGridWidth * j, getMeasuredWidth(), smallGridWidth * j, paint);
		}

		// Recomputed on every draw because setData can change smallGridWidth after construction.
		largeGridWidth = smallGridWidth * 5;

		paint.setColor(largeGridColor);
		largeColumnCount = (int) (getMeasuredWidth() / largeGridWidth);
		for (int i = 0; i <= largeColumnCount; i++)
		{
			canvas.drawLine(largeGridWidth * i, 0, largeGridWidth * i, getMeasuredHeight(), paint);
		}

		largeRowCount = (int) (getMeasuredHeight() / largeGridWidth);
		for (int j = 0; j <= largeRowCount; j++)
		{
			canvas.drawLine(0, largeGridWidth * j, getMeasuredWidth(), largeGridWidth * j, paint);
		}

		paint.setColor(Color.parseColor("#1baa00"));
		paint.setTextSize(smallGridWidth*2.2f);
		paint.setTextAlign(Paint.Align.LEFT);
		canvas.drawLine(0, 0, getMeasuredWidth(), 0, paint);
		// One second spans paperSpeed small squares. Example: grid 10 and speed 25 give 250 px, so
		// a 1000 px view is labelled 0 to 4 seconds.
		float step = smallGridWidth * paperSpeed;
		int number = (int) (getMeasuredWidth() / step);
		// With the view narrower than one second, number is 0 and no ruler ticks or labels are
		// drawn.
		if (number > 0)
		{
			for (int i = 0; i <= number; i++)
			{
				paint.setColor(Color.WHITE);
				// The label uses white, then the colour is switched back so the tick line below it
				// is drawn in green.
				canvas.drawText(i + "秒", i * step + smallGridWidth / 2, smallGridWidth*3, paint);
				paint.setColor(Color.parseColor("#1baa00"));
				canvas.drawLine(i * step, 0, i * step, smallGridWidth*2, paint);
			}
		}
	}

	private void drawBackground(Canvas canvas)
	{
		canvas.drawColor(backgroundColor);
	}

	/**
	 * Stacks the leads top to bottom: each zero line sits one gap below the previous lead's lowest
	 * point plus the new lead's own maximum. All values are scaled into pixels.
	 */
	private void computeBaselines()
	{
		startOffsetI = 0;
		// Example: extraSpace 59.2, max 320, grid 10, scale 1 gives 59.2 + 100 = 159.2 px.
		baselineI = extraSpace + channelData[0][0] * smallGridWidth * sampleScale * finalScales[0];
		Log.i("EcgView", "---------extraSpace:" + extraSpace + "max0:" + channelData[0][0] * smallGridWidth
				* sampleScale * finalScales[0]);
		endOffsetI = startOffsetI;

		startOffsetII = 0;
		// Lead II sits two gaps down, below lead I's full range (max minus min) and then lead II's
		// own max.
		baselineII = 2 * extraSpace + (channelData[0][0] - channelData[0][1] + channelData[1][0]) * sampleScale * smallGridWidth
				* finalScales[0];
		endOffsetII = startOffsetII;

		startOffsetIII = 0;
		baselineIII = 3 * extraSpace
				+ (channelData[0][0] - channelData[0][1] + channelData[1][0] - channelData[1][1] + channelData[2][0]) * sampleScale * smallGridWidth
				* finalScales[0];
		endOffsetIII = startOffsetIII;

		startOffsetAVR = 0;
		// From aVR on, each baseline is the previous one plus a gap plus the distance from the
		// previous zero line down to its minimum and up to this lead's maximum.
		baselineAVR = baselineIII + extraSpace + (channelData[3][0] - channelData[2][1]) * sampleScale * smallGridWidth
				* finalScales[0];
		endOffsetAVR = startOffsetAVR;

		startOffsetAVL = 0;
		baselineAVL = baselineAVR + extraSpace + (channelData[4][0] - channelData[3][1]) * sampleScale * smallGridWidth
				* finalScales[0];
		endOffsetAVL = startOffsetAVL;

		startOffsetAVF = 0;
		baselineAVF = baselineAVL + extraSpace + (channelData[5][0] - channelData[4][1]) * sampleScale * smallGridWidth
				* finalScales[0];
		endOffsetAVF = startOffsetAVF;

		startOffsetV1 = 0;
		// This step spans both groups: lead V1's max is scaled with the chest scale, and aVF's min
		// with the limb scale. The factor 10 / 320 equals sampleScale.
		baselineV1 = baselineAVF + extraSpace + channelData[6][0] * sampleScale * smallGridWidth
				* finalScales[1] - channelData[5][1] / 320.0f * 10
				* smallGridWidth * finalScales[0];
		endOffsetV1 = startOffsetV1;

		startOffsetV2 = 0;
		baselineV2 = baselineV1 + extraSpace + (channelData[7][0] - channelData[6][1]) * sampleScale * smallGridWidth
				* finalScales[1];
		endOffsetV2 = startOffsetV2;

		startOffsetV3 = 0;
		baselineV3 = baselineV2 + extraSpace + (channelData[8][0] - channelData[7][1]) * sampleScale * smallGridWidth
				* finalScales[1];
		endOffsetV3 = startOffsetV3;

		startOffsetV4 = 0;
		baselineV4 = baselineV3 + extraSpace + (channelData[9][0] - channelData[8][1]) * sampleScale * smallGridWidth
				* finalScales[1];
		endOffsetV4 = startOffsetV4;

		startOffsetV5 = 0;
		baselineV5 = baselineV4 + extraSpace + (channelData[10][0] - channelData[9][1]) * sampleScale * smallGridWidth
				* finalScales[1];
		endOffsetV5 = startOffsetV5;

		startOffsetV6 = 0;
		baselineV6 = baselineV5 + extraSpace + (channelData[11][0] - channelData[10][1]) * sampleScale * smallGridWidth
				* finalScales[1];
		endOffsetV6 = startOffsetV6;

		// Y of the lowest point of the aVF band and of the V6 band, the bottoms of the limb and
		// chest groups.
		avfLabelY = baselineAVF - channelData[5][1] * sampleScale * smallGridWidth * finalScales[0];
		v6LabelY = baselineV6 - channelData[11][1] * sampleScale * smallGridWidth * finalScales[1];
	}

	/**
	 * Paints a translucent red (alpha 0x88) full-height column for every stored highlight index.
	 */
	private void drawHighlights(Canvas canvas)
	{
		paint.setColor(Color.parseColor("#88ff0000"));
		for (int i = 0; i < highlightIndexes.size(); i++)
		{

			int index = highlightIndexes.get(i);

			// Each index covers a 15-unit slice of a 16-unit pitch. Example: pixelScale 0.5 and
			// index 3 give x from 24 to 31.5, leaving a 0.5 px strip before the next index.
			canvas.drawRect(index * 16 * pixelScale, 0, index * 16 * pixelScale + 15 * pixelScale,
					getMeasuredHeight(), paint);

		}
	}

	/**
	 * Draws each lead's cached segments in the wave colour with anti-aliasing, then logs how long
	 * the twelve calls took.
	 */
	private void drawWaves(Canvas canvas)
	{
		paint.setColor(waveColor);
		paint.setAntiAlias(true);

		long time = System.currentTimeMillis();

		// After n points a buffer holds 4n - 2 floats. Passing count - 2 drops the final unpaired
		// x, y and draws n - 1 segments, and the check for 6 or more requires at least two points.
		if(oneLineCount >= 6)
			canvas.drawLines(oneLinePoints, 0, oneLineCount - 2, paint);
		
		if(twoLineCount >= 6)
			canvas.drawLines(twoLinePoints, 0, twoLineCount - 2, paint);
		
		if(threeLineCount >= 6)
			canvas.drawLines(threeLinePoints, 0, threeLineCount - 2, paint);

		if(avrLineCount >= 6)
			canvas.drawLines(avrLinePoints, 0, avrLineCount - 2, paint);
		
		if(avlLineCount >= 6)
			canvas.drawLines(avlLinePoints, 0, avlLineCount - 2, paint);
		
		if(avfLineCount >= 6)
			canvas.drawLines(avfLinePoints, 0, avfLineCount - 2, paint);

		if(v1LineCount >= 6)
			canvas.drawLines(v1LinePoints, 0, v1LineCount - 2, paint);
		
		if(v2LineCount >= 6)
			canvas.drawLines(v2LinePoints, 0, v2LineCount - 2, paint);
		
		if(v3LineCount >= 6)
			canvas.drawLines(v3LinePoints, 0, v3LineCount - 2, paint);

		if(v4LineCount >= 6)
			canvas.drawLines(v4LinePoints, 0, v4LineCount - 2, paint);
		
		if(v5LineCount >= 6)
			canvas.drawLines(v5LinePoints, 0, v5LineCount - 2, paint);
		
		if(v6LineCount >= 6)
			canvas.drawLines(v6LinePoints, 0, v6LineCount - 2, paint);
		
		Log.i("EcgView","--------draw time:"+(System.currentTimeMillis() - time));


	}

}
