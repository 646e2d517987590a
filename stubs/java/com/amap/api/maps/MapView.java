/*
 * Replaces AMap map (com.amap.api.maps.MapView), AMap's native 3D map view.
 * Plain stand-in: a plain View drawing a plain background (no tiles) with the AMap's markers as
 * dots placed around the camera target, and the title and snippet of a marker whose info window
 * is shown. The lifecycle calls keep nothing.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends View {

	private final AMap map = new AMap(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = getResources().getDisplayMetrics().density;
		setBackgroundColor(Color.rgb(0xE9, 0xE5, 0xDC));
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public AMap getMap() {
		return map;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		for (Marker marker : map.markers) {
			LatLng position = marker.getPosition();
			if (position == null) continue;
			float x = centerX;
			float y = centerY;
			if (map.cameraPosition != null && map.cameraPosition.target != null) {
				double worldSize = 256 * Math.pow(2, map.cameraPosition.zoom) * density;
				x += (float) (worldX(position, worldSize) - worldX(map.cameraPosition.target, worldSize));
				y += (float) (worldY(position, worldSize) - worldY(map.cameraPosition.target, worldSize));
			}
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
			canvas.drawCircle(x, y, 8 * density, paint);
			if (marker.isInfoWindowShown()) {
				drawInfoWindow(canvas, marker, x, y - 14 * density);
			}
		}
	}

	private void drawInfoWindow(Canvas canvas, Marker marker, float x, float bottom) {
		String title = marker.getTitle() != null ? marker.getTitle() : "";
		String snippet = marker.getSnippet() != null ? marker.getSnippet() : "";
		paint.setTextSize(14 * density);
		float lineHeight = 20 * density;
		float padding = 8 * density;
		float width = Math.max(paint.measureText(title), paint.measureText(snippet)) + 2 * padding;
		float top = bottom - 2 * lineHeight - 2 * padding;
		paint.setColor(Color.WHITE);
		canvas.drawRect(x - width / 2, top, x + width / 2, bottom, paint);
		paint.setColor(Color.rgb(0x33, 0x33, 0x33));
		canvas.drawText(title, x - width / 2 + padding, top + padding + lineHeight * 0.8f, paint);
		paint.setColor(Color.rgb(0x75, 0x75, 0x75));
		canvas.drawText(snippet, x - width / 2 + padding, top + padding + lineHeight * 1.8f, paint);
	}

	private static double worldX(LatLng latLng, double worldSize) {
		return (latLng.longitude + 180) / 360 * worldSize;
	}

	private static double worldY(LatLng latLng, double worldSize) {
		double sin = Math.sin(Math.toRadians(latLng.latitude));
		return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
	}
}
