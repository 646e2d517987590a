/*
 * Draws a QR scanning overlay: a mask with a centred 500×500 hole, a frame image, a hint text
 * below the frame, and a horizontal line that sweeps down inside the frame. onDraw draws nothing
 * until setCameraManager has supplied a manager, and it recomputes scanRect from the view size on
 * every pass, so getScanRect returns null before the first such draw. startDrawLine runs a
 * background thread that advances offset and calls postInvalidate, and stopDrawLine interrupts
 * that thread. The offset and scanRect fields are shared between that thread and the UI thread.
 */
package com.brarotix.handlearning.widget.component.zxing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.brarotix.handlearning.R;
import com.brarotix.handlearning.thirdparty.zxing.camera.CameraManager;

/**
 * 二维码扫描取景框
 */
public class ViewfinderView extends View {
	
	// 扫描框的大小
	public static final int QRCODE_SCAN_DIMENSION_W = 500;
	public static final int QRCODE_SCAN_DIMENSION_H = 500;
	// 扫描提示与扫描框的间隔
	public static final int QRCODE_SCAN_TIP_GAP = 50;
	// 扫描横线离扫描框四周间隔
	public static final int QRCODE_SCAN_LINE_MARGIN = 8;
	/**
	 * Height in pixels of the sweep line, which is drawn inside the frame's inner margins.
	 */
	public static final int QRCODE_SCAN_LINE_SIZE = 3;
	// 扫描横线移动延时
	public static final long QRCODE_SCAN_LINE_DELAY = 4;

	private final Paint paint;									// 画笔
	private final int maskColor;								// 遮罩层的颜色
	private final Bitmap scanBitmap;							// 扫描框图片
	private final Bitmap scanLineBitmap;						// 扫描横线
	private final String scanTip;								// 扫描提示
	private CameraManager cameraManager;						// 相机
    private Rect scanRect;										// 取景框
    /**
     * Pixels the line sits below the frame's top inner margin. The draw thread writes it and
     * onDraw reads it.
     */
    private int offset;											// 扫描横线y偏移量
    private Thread paintThread;									// 绘制线程

    
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		maskColor = getResources().getColor(R.color.viewfinder_mask_color);
		scanBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image_qrcode_scan);
		scanLineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.image_qrcode_scan_line);
		scanTip = getResources().getString(R.string.qrcode_scan_tip);
	}

	public void setCameraManager(CameraManager cameraManager) {
		this.cameraManager = cameraManager;
	}
	
	/**
	 * view的核心绘制函数。
	 */
	@SuppressLint("DrawAllocation") 
	@Override
	public void onDraw(Canvas canvas) {
		if (cameraManager == null) {
			return; // 未初始化
		}
		int width = getWidth();
		int height = getHeight();
		// 绘制遮罩层（扫描框把四周界面挖了一个洞）
		paint.setColor(maskColor);
		// Example: a 1080×1920 view gives a hole from (290,710) to (790,1210). If the view is
		// narrower or shorter than 500, left or top becomes negative and the mask rectangles on
		// that side are empty.
		scanRect = new Rect((width - QRCODE_SCAN_DIMENSION_W) / 2, (height - QRCODE_SCAN_DIMENSION_H) / 2, (width + QRCODE_SCAN_DIMENSION_W) / 2, (height + QRCODE_SCAN_DIMENSION_H) / 2);
		// The four rectangles cover everything outside the hole exactly once: the top and bottom
		// ones span the full width, while the left and right ones span only the hole's height.
		canvas.drawRect(0, 0, width, scanRect.top, paint); // 绘制上方遮罩层
		canvas.drawRect(0, scanRect.top, scanRect.left, scanRect.bottom, paint); // 绘制左方遮罩层
		canvas.drawRect(scanRect.right, scanRect.top, width, scanRect.bottom, paint); // 绘制右方遮罩层
		canvas.drawRect(0, scanRect.bottom, width, height, paint); // 绘制下方遮罩层
		// 绘制扫描提示
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.BLACK);
		paint.setTextSize(25f);
		// The text baseline sits 50 px below the frame, and the text is centred on the frame
		// because of Align.CENTER.
		canvas.drawText(scanTip, scanRect.centerX(), scanRect.bottom + QRCODE_SCAN_TIP_GAP, paint);
		// 绘制扫描框
		canvas.drawBitmap(scanBitmap, null, scanRect, null);
		// 绘制扫描横线
		Rect lineRect = new Rect(scanRect.left + QRCODE_SCAN_LINE_MARGIN, scanRect.top + QRCODE_SCAN_LINE_MARGIN + offset, scanRect.right - QRCODE_SCAN_LINE_MARGIN, scanRect.top + QRCODE_SCAN_LINE_MARGIN + offset + QRCODE_SCAN_LINE_SIZE);
		// lineRect, built just above, is inset 8 px on the left, right and top, is 3 px tall, and
		// is shifted down by offset. In the example frame at offset 0, it spans y 718 to 721.
		canvas.drawBitmap(scanLineBitmap, null, lineRect, null);
	}

	public Rect getScanRect() {
		return scanRect;
	}

	/**
	 * 开始绘制线程
	 */
	public void startDrawLine() {
		// The line goes back to the top even when a thread is already running, because that thread
		// keeps advancing the same field.
		offset = 0;
		// A new thread starts only when none is alive. After stopDrawLine the field is null, so
		// the next call creates a new thread.
		if (paintThread == null || !paintThread.isAlive()) {
			paintThread = new Thread(new Runnable() {
				
				@Override
				public void run() {
					int maxOffset;
					while (!Thread.currentThread().isInterrupted()) {
						if (scanRect != null) {
							// This is the largest offset that keeps the line inside the inner
							// margins: 500 − 16 − 3 = 481 for the fixed frame size.
							maxOffset = scanRect.bottom - scanRect.top - QRCODE_SCAN_LINE_MARGIN * 2 - QRCODE_SCAN_LINE_SIZE;
							offset++;
							if (offset > maxOffset) {
								offset = 0;
							}
							postInvalidate();
						} else {
							// Until the first draw there is no scanRect, so the thread only waits
							// the base delay and checks again.
							maxOffset = 0;
						}
						try {
							// 横线在中间移动最快，靠近两端时变慢
							if (maxOffset > 0) {
								// The sleep is base + |max/2 − offset|·2·base/max, computed in
								// integer arithmetic. With max 481, offset 240 gives 4 + 0 = 4 ms,
								// and offset 0 gives 4 + 1920/481 = 4 + 3 = 7 ms.
								Thread.sleep(Math.abs(maxOffset/2 - offset) * 2 * QRCODE_SCAN_LINE_DELAY / maxOffset + QRCODE_SCAN_LINE_DELAY);
							} else {
								Thread.sleep(QRCODE_SCAN_LINE_DELAY);
							}
						} catch (InterruptedException e) {
							// An interrupt during sleep clears the interrupt flag, so breaking
							// here is the only way the loop ends in that case.
							break;
						}
					}
				}
			});
			paintThread.start();
		}
	}
	
	/**
	 * 停止绘制线程
	 */
	public void stopDrawLine() {
		// Only signals the thread, which exits at its next check or sleep. It is let go at once,
		// so a startDrawLine right after starts a new thread.
		if (paintThread != null) {
			paintThread.interrupt();
			paintThread = null;
		}
	}
}
