/*
 * Draws one sprite with its own alpha and runs a two-phase cross-fade: alpha falls to 0, the image
 * is swapped at the bottom, then alpha climbs back to 1.
 */
package com.me.sniper;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * A full-screen image from data/ that can fade out to another and fade that one in.
 */
public class Background {
	private Sprite sprite;
	private float x,y;
	private float alpha = 1;
	/**
	 * true while the current image fades out, false while the new one fades in.
	 */
	private boolean bajando = true;
	
	public Background(float x, float y, String name){
		this.x = x;
		this.y = y;
		cambiar(name);
	}
	
	private void cambiar(String name){
		sprite = Textures.createSprite(name);
		sprite.setPosition(x, y);
	}
	
	public void Draw(){
		sprite.draw(Core.batch, alpha);
	}
	
	/**
	 * Called once a frame: moves alpha by Core.dt, down to 0, then swaps in name and moves it back
	 * up to 1. Returns true on the frame the new image is fully shown.
	 */
	public boolean bajarysubiralpha(String name){
		// With Core.dt at 1/60, each half takes about 60 frames. Calling on after true starts the
		// next fade-out, and name is read only at the bottom.
		if(bajando){
			alpha -= Core.dt;
			if(alpha <= 0){
				alpha = 0;
				cambiar(name);
				bajando = false;
			}
			return false;
		}
		alpha += Core.dt;
		if(alpha >= 1){
			alpha = 1;
			bajando = true;
			return true;
		}
		return false;
	}
}
