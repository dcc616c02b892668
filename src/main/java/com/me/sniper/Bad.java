/*
 * An enemy walks in a straight line at speed units per second to a spot set by the cover sprites,
 * then deals damage each time a timer passes intervalo; isOn scores a shot against its bounding
 * box.
 */
package com.me.sniper;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * The enemy: walks from (x, y) to one of the level's spots behind a cover, then fires at the
 * player at a steady interval.
 */
public class Bad {
	private Sprite sprite;
	private float speed;
	private float destinox,destinoy;
	private boolean enposicion = false;
	/**
	 * Seconds between shots: 2.2 on level 1 down to 1.0 on level 5.
	 */
	private float intervalo;
	private float tiempo = 0;
	private float damage = 1;
	private int puntoscuerpo = 100;
	private int puntoscabeza = 200;
	
	/**
	 * posicion is a spot from 0 to nivel+3; spot n stands behind cover n, on its left half, and
	 * the spots past the last cover start again from the first one, on its right half.
	 */
	public Bad(float x, float y, String name, float speed, int posicion, int nivel){
		sprite = Core.atlas.createSprite(name);
		sprite.setPosition(x, y);
		this.speed = speed;
		intervalo = 2.5f - nivel*0.3f;
		
		Sprite oculta[] = new Covers(nivel,"oculta"+nivel).texture;
		// posicion wraps over the covers: with three covers, for example, posicion 4 picks cover 1
		// and, being past the last cover, the 0.75 side.
		Sprite t = oculta[posicion % oculta.length];
		float lado = (posicion < oculta.length) ? 0.25f : 0.75f;
		// The top half shows over the cover, which is drawn after the enemy.
		destinox = t.getX() + t.getWidth()*lado - sprite.getWidth()/2;
		destinoy = t.getY() + t.getHeight() - sprite.getHeight()/2;
	}
	
	public void Draw(float dt){
		sprite.draw(Core.batch);
	}
	
	/**
	 * Moves the enemy on, and returns the damage dealt to the player this frame.
	 */
	public float Update(){
		if(!enposicion){
			float dx = destinox - sprite.getX();
			float dy = destinoy - sprite.getY();
			float distancia = (float)Math.sqrt(dx*dx + dy*dy);
			// The step is capped at the remaining distance: when it would overshoot, the sprite
			// snaps to the spot. With a non-negative step a zero distance also takes that branch,
			// so the division below never sees zero.
			float paso = speed * Core.dt;
			if(paso >= distancia){
				sprite.setPosition(destinox, destinoy);
				enposicion = true;
			}else{
				sprite.translate(dx/distancia*paso, dy/distancia*paso);
			}
			return 0;
		}
		tiempo += Core.dt;
		if(tiempo >= intervalo){
			// Subtracting rather than resetting keeps the leftover time, so shots stay intervalo
			// apart however the frames split it.
			tiempo -= intervalo;
			Core.sonidos[0].play();
			return damage;
		}
		return 0;
	}
	
	/**
	 * Score for a shot at the virtual point (x, y): 0 for a miss, puntoscuerpo for the body, and
	 * 10000 plus puntoscabeza for the top quarter of the sprite, the head (see Player.sumapuntos).
	 */
	public float isOn(float x, float y){
		if(!sprite.getBoundingRectangle().contains(x, y)){
			return 0;
		}
		// For a sprite at y 100 and 80 high, a hit from 160 up to 180 is the head and 100 to 160
		// the body.
		if(y > sprite.getY() + sprite.getHeight()*0.75f){
			return 10000 + puntoscabeza;
		}
		return puntoscuerpo;
	}
}
