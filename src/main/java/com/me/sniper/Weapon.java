/*
 * Draws a first-person gun that fires, slides sideways and swaps weapons. loadWeapon builds the
 * frame list and shot sound for weapon 1 or 2. Dispara starts a shot and sets a target x. Update,
 * run each frame, lowers and raises the gun during a swap and slides x toward the target. Draw
 * then steps the shot frames using the shared Core.dt.
 */
package com.me.sniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.ArrayList;

public class Weapon {
	private Sound sonido; 
	private ArrayList<Sprite> tex = new ArrayList<Sprite>();
	private ArrayList<Sprite> fuego = new ArrayList<Sprite>();
	
	private boolean dispara = false; // Dispara = True, No dispara = False
	private int dir = 0; // Direccion: 0= Quieto, 1= Derecha, -1: Izquierda
	private float speed =  78.0f;
	private float imgactual = 0;
	private float moveSpeed = 7000;
	private float changeSpeed= 800;
	private int actualWeap = 2;
	/**
	 * While this differs from actualWeap, Update keeps lowering the gun and loads the new weapon
	 * once y passes -200.
	 */
	private int nextWeap = 2;
	
	private float y = -200;
	private float x;
	private float nextx;
	
	public Weapon(){
		loadWeapon(actualWeap);
		
		fuego.add(TexturesWeapons.createSprite("flash"));
		fuego.add(TexturesWeapons.createSprite("flash1"));
		// Centers the first frame in the viewport; nextx equal to x means no slide is pending.
		x = (Core.cam.viewportWidth - tex.get(0).getWidth()) / 2;
		nextx = x;
	}
	
	public  void changeWeapon(int weap){
		nextWeap = weap;
	}
	
	public void loadWeapon(int weap) {
		actualWeap = weap;
		tex.clear();
		// The old gun's shot ends with it, as its frame index may not exist in the new list.
		dispara = false;
		imgactual = 0;
		if(sonido != null){
			sonido.dispose();
		}
		switch(weap){
		case 1:
			// i runs 1..16, giving frames glock1 to glock16.
			for (int i = 1; i < 17; i++) {
				tex.add(TexturesWeapons.createSprite("glock" + String.valueOf(i)));
			}
			sonido = Gdx.audio.newSound(Gdx.files.internal("data/armas/sonidos/glock.mp3"));
			break;
		case 2:
			for (int i = 1; i < 19; i++) {
				tex.add(TexturesWeapons.createSprite("desert" + String.valueOf(i)));
			}
			sonido = Gdx.audio.newSound(Gdx.files.internal("data/armas/sonidos/desert.mp3"));
			break;
		}
	}
	
	public void Dispara(float x){
		Gdx.input.vibrate(30);
		nextx = x;
		imgactual = 0;
		// An equal target leaves dir unchanged.
		if(nextx > this.x){
			dir = 1;
		}else if ( nextx < this.x) {
			dir = -1;
		}
		dispara = true;
		sonido.play();
	}
	
	public void Update(){
		// Lower the current weapon, swap it once hidden, then raise the new one
		if(actualWeap == nextWeap){
			if(y < -1){
				// At 800 px/s and dt 0.016 this rises 12.8 px per frame, so the 200 px lift takes
				// about 16 frames before the clamp at -1 below.
				y += changeSpeed * Core.dt;
			}
			if(y > -1){
				y = -1;
			}
		}else {
			y -= changeSpeed * Core.dt;
			if(y < -200){
				// y is still below -200, so on the next frame the equal-ids branch starts raising
				// the new gun.
				loadWeapon(nextWeap);
				actualWeap = nextWeap;
			}
		}
		
		if(Gdx.input.isKeyPressed(Keys.A)){
			changeWeapon(1);
		}
		if(Gdx.input.isKeyPressed(Keys.S)){
			changeWeapon(2);
		}
		
		if(dir==1){
			x += moveSpeed *Core.dt;
			// At 7000 px/s the step is about 112 px per frame, so overshoot is clamped to nextx.
			if( x > nextx){
				dir = 0;
				x=nextx;
			}
		}
		if(dir==-1){
			x -= moveSpeed *Core.dt;
			if(x< nextx){
				x=nextx;
				dir = 0;
			}
		}
	}
	
	public void Draw(){
		if(dispara){
			// At 78 frames/s the 18 desert frames play in about 0.23 s; passing the last frame
			// ends the shot on frame 0.
			imgactual += speed * Core.dt;
			if( (int) imgactual> tex.size()-1){
				dispara = false;
				imgactual =0;
			}
		}
		tex.get((int) imgactual).setPosition(x, y);
		if(dispara){
			// Only the first two frames have a flash sprite. It is drawn before the gun so the gun
			// covers any overlap.
			if((int)imgactual < fuego.size()){
				fuego.get((int)imgactual).setPosition(60+tex.get((int) imgactual).getX(), tex.get((int) imgactual).getY()+55);
				fuego.get((int)imgactual).draw(Core.batch);
			}
		}
		
		
		tex.get((int) imgactual).draw(Core.batch);
	}
}
