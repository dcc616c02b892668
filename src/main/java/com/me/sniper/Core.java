/*
 * Holds the game's shared rendering and input state in static fields: a sprite batch, a texture
 * atlas, a fixed 854x480 camera, three fonts and five sounds. Iniciar must run once before the
 * other methods, because it creates the camera, batch and atlas they rely on. Each frame calls
 * BeginBatch, draws through batch, then calls EndBatch. Mouse and touch positions are converted
 * from screen pixels to world units using scaleX and scaleY.
 */
package com.me.sniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Core {
	public static SpriteBatch batch;
	public static TextureAtlas atlas;
	public static TextureAtlas PackGame;
	
	/**
	 * These are loaded in the static initializer, so the audio system must be ready the first time
	 * Core is touched, even before Iniciar runs.
	 */
	public static Sound sonidos[] ={
		Gdx.audio.newSound(Gdx.files.internal("data/sonidos/disparobad.mp3")),
		Gdx.audio.newSound(Gdx.files.internal("data/sonidos/disparoplayer.mp3")),
		Gdx.audio.newSound(Gdx.files.internal("data/sonidos/Recarga.mp3")),
		Gdx.audio.newSound(Gdx.files.internal("data/sonidos/Musica.mp3")),
		Gdx.audio.newSound(Gdx.files.internal("data/sonidos/Muerte.mp3")),
	};
	
	public static OrthographicCamera cam;
	
	/**
	 * Screen pixels per world unit: a 1708-pixel-wide screen gives 1708 / 854 = 2.
	 */
	public static float scaleX;
	public static float scaleY;
	public static float x;
	public static float y;
	
	/**
	 * Seconds the last frame took, refreshed at the end of each EndBatch.
	 */
	public static float dt;
	
	public static BitmapFont font1;
	public static BitmapFont font2;
	public static BitmapFont font3;
	
	/**
	 * Returns the left x that centres the text horizontally in the viewport: text 100 units wide
	 * gives 854 / 2 - 50 = 377.
	 */
	public static float getFontX(BitmapFont font, CharSequence text){
		float ancho_str = font.getBounds(text).width;
		return cam.viewportWidth/2 - (ancho_str/2);
	}
	
		
	
	public static void Iniciar(){
		
		font1 = new BitmapFont(Gdx.files.internal("data/tipografia/gunplay24.fnt"),false);
		font2 = new BitmapFont(Gdx.files.internal("data/tipografia/gunplay30.fnt"),false);
		font3 = new BitmapFont(Gdx.files.internal("data/tipografia/gunplay16.fnt"),false);
		
		font1.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font3.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		atlas = new TextureAtlas("data/sniper.pack");

		cam = new OrthographicCamera();
		cam.viewportWidth = 854;
		cam.viewportHeight = 480;
		// A new camera is centred on the origin, so shifting it by half the viewport puts world
		// (0,0) at the bottom-left corner, making the visible area 0..854 by 0..480.
		cam.position.x = cam.position.x + cam.viewportWidth/2;
		cam.position.y = cam.position.y + cam.viewportHeight/2;
		
		scaleX = Gdx.graphics.getWidth()/ cam.viewportWidth;
		scaleY = Gdx.graphics.getHeight()/ cam.viewportHeight;
		
		batch = new SpriteBatch();
		
		
	}
	
	public static void  BeginBatch(){
		// Input y grows downward from the top, so it is flipped before scaling: on a
		// 960-pixel-high screen with scaleY 2, a touch at y 100 maps to (960 - 100) / 2 = 430.
		x = Gdx.input.getX()/scaleX;
		y = (Gdx.graphics.getHeight()-Gdx.input.getY())/scaleY;
		
		Gdx.graphics.getGL10().glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 0);
	
		// Updating first makes combined reflect the current camera position before the batch takes
		// it as its projection.
		cam.update();
	
		batch.setProjectionMatrix(cam.combined);
		batch.begin(); 
	}
	/**
	 * Call this after the window size changes; otherwise touch positions keep being mapped with
	 * the old scale.
	 */
	public static void UpdateCamera(){
		scaleX = Gdx.graphics.getWidth()/ cam.viewportWidth;
		scaleY = Gdx.graphics.getHeight()/ cam.viewportHeight;
	}

	public static void EndBatch(){
		
		batch.end();
		dt = Gdx.graphics.getDeltaTime();
	}
	public static float getX(){
		return  (Gdx.input.getX()/scaleX);
	}
	public static float getY(){
		
		// Gives the same result as y in BeginBatch: for that example, 480 - 100 / 2 = 430.
		return cam.viewportHeight - (Gdx.input.getY()/scaleY);
		
	}
	
			
}
