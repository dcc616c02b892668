/*
 * Wraps one sprite loaded through Textures; isOn hit-tests a touch against its bounding rectangle,
 * and getSprite lets callers read its size and position.
 */
package com.me.sniper;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * A button image from data/, placed at (x, y) in the 854x480 virtual view.
 */
public class Boton {
	private Sprite sprite;
	
	public Boton(float x, float y, String name){
		sprite = Textures.createSprite(name);
		setXY(x, y);
	}
	
	public void setXY(float x, float y){
		sprite.setPosition(x, y);
	}
	
	public float getX(){
		return sprite.getX();
	}
	
	public Sprite getSprite(){
		return sprite;
	}
	
	public void Draw(float dt){
		sprite.draw(Core.batch);
	}
	
	/**
	 * Takes a point in virtual units, as Core.getX and Core.getY give it.
	 */
	public boolean isOn(float x, float y){
		// Position and size both come from the sprite, so moving it with setXY moves the hit area
		// too.
		return sprite.getBoundingRectangle().contains(x, y);
	}
}
