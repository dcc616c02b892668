/*
 * Holds the shooter's life, ammo, score and shot counters, driven by MyGdxGame during jugar:
 * Update applies enemy damage and moves the crosshair on a touch, sumapuntos records a shot and
 * its score, and recargar counts down a reload. The partial fields hold per-level values that the
 * caller resets between levels, while the total fields keep growing.
 */
package com.me.sniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Player {

	public float vida;
	public float puntos;
	public float puntos_parciales;
	public boolean disparo = false;
	public int head;
	public int cantidad_tiros = 0;
	public int balas;
	public int enemigos = 0;
	public int enemigos_totales = 0;
	public int tiros_totales = 0;
	public int tiros_parciales = 0;
	public int muertos_parciales = 0;
	public int muertos_totales = 0;
	/**
	 * Frames left in a reload; a sound plays at 20, and at 0 the magazine refills and the count
	 * goes back to 60.
	 */
	private int delay_recarga = 60;
	
	public Weapon w = new Weapon();
	public Sprite mira = Core.atlas.createSprite("mira");
	
	public int getEnemigos() {
		return enemigos;
	}



	public void setEnemigos(int enemigos) {
		this.enemigos = enemigos;
	}

	
	
	public float getPuntosparciales() {
		return puntos_parciales;
	}



	public void setPuntosparciales(float puntos_parciales) {
		this.puntos_parciales = puntos_parciales;
	}



	public Player(){
		mira.setPosition(Core.cam.viewportWidth/2-mira.getWidth()/2, Core.cam.viewportHeight/2-mira.getHeight()/2);		
		vida = 10;
		puntos = 0;
		puntos_parciales = 0;
		head = 0;	
		disparo = false;
		balas =9;
	}
	
	public void Update(float damage)
	{
		w.Update();
		
			// The crosshair is centered on the touch and the weapon fired at its x only while ammo
			// remains.
			if((balas>0)&&(Gdx.input.justTouched()))
			{
				mira.setPosition(Core.getX()-mira.getWidth()/2, Core.getY()-mira.getHeight()/2);
				w.Dispara(mira.getX());
			}
		vida -= damage;//Daño
	}

	public void Draw()
	{
		
		Core.font3.draw(Core.batch,"LIVE:"+Math.round(vida*10), 15, 460);
		Core.font3.draw(Core.batch,"SC:"+Math.round(puntos_parciales), 15, 440);
		Core.font3.draw(Core.batch, "AMMO: "+balas+"/9", 15, 420);
		mira.draw(Core.batch);
		w.Draw();		
		
		
		
	}
	
	public void sumapuntos(float disparo){
		this.disparo = true;
		cantidad_tiros++;
		tiros_totales++;
		tiros_parciales++;
		balas--;
		
		// A value of 10250 adds 250 points and a headshot; 0 or less only counts the shot and
		// spends a bullet.
		if(disparo>10000){//Disparo Head
			puntos += (int)disparo-10000;
			puntos_parciales += (int)disparo-10000;
			head++;
			muertos_parciales++;
			muertos_totales++;
			}else if(disparo > 0){//Score
		puntos += (int)disparo;
		puntos_parciales += (int)disparo;
		muertos_parciales++;
		muertos_totales++;
		}
	}
	
	public void setEnemigostotales(){
		enemigos_totales ++;
	}
	
	public void recargar(){
		
		if(balas==0){
			if(delay_recarga == 20){
				Core.sonidos[2].play(1);
			}
			
			delay_recarga--;
			if(delay_recarga <= 0){
				balas = 9;
				delay_recarga = 60;
			}
		}
	}
	
}
