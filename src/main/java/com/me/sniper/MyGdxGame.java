/*
 * Runs a libGDX sniper game as a single state machine: render runs once per frame, switches on the
 * static modo, draws that screen and reads touches and keys to choose the next mode. Screen
 * changes pass through intermedio, which fades the background to pantallacambio while ramping the
 * music volume, then sets modo to irmodo. For that reason every switch sets irmodo and
 * pantallacambio before modo becomes intermedio. In most modes the back or menu key saves
 * modoanterior and opens the salir prompt. create must run first because it builds the background,
 * buttons and music that the modes draw, while the player, enemy and covers are first built when
 * play is touched in the menu.
 */
package com.me.sniper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;

public class MyGdxGame implements ApplicationListener {
	/**
	 * intermedio is a fade screen that switches to irmodo once the fade finishes; salir is the
	 * quit prompt that returns to modoanterior.
	 */
	public static enum Modos{menu,jugar,nextlevel,salir,gameover,tojugar,finaljuego,intermedio,menutojugar}
	/**
	 * Static and public, so the current mode is shared by every instance and other classes can
	 * read or set it; it starts at menu.
	 */
	public static Modos modo = Modos.menu;
	/**
	 * Mode that the quit prompt's no button returns to.
	 */
	private Modos modoanterior;
	private Covers ocultas;
	private int nivel;
	/**
	 * Target mode that intermedio assigns to modo once its fade completes.
	 */
	private Modos irmodo;
	/**
	 * Last enemy position index; each new enemy's position is redrawn until it differs from this
	 * one.
	 */
	private int posianterior = 1;
	private Background fondo;
	private Boton play,play2,next,menu,placa,placachica,submit,botonyes,botonno;
	private Boton scoremenu;
	private Bad malo;
	//Music
	private Music fondo_music;
	/**
	 * Hit value from the last touch; positive means an enemy was hit.
	 */
	float disparo = 0;
	private Player player;
	public static ActionResolver ads;
	
	/**
	 * Background key the intermedio fade moves to; menu paths set pantallainicio, level paths
	 * fondo plus the level number, end paths pantallafinal.
	 */
	public String pantallacambio = "pantallainicio";
	/**
	 * ads may be null, and every call through the static field below checks for that first.
	 */
	public MyGdxGame(ActionResolver ads){
		MyGdxGame.ads = ads;
	}
	
	@Override
	public void create() 
	{
		// Lets textures whose sides are not powers of two load; it is set before any texture is
		// created here.
		Texture.setEnforcePotImages(false);
		
		if(ads != null){
			ads.showVideo();
		}

	// Load the graphics and sounds.
		Core.Iniciar();

	// Catch back and menu key.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);

	// Load music and begin playback.
		fondo_music = Gdx.audio.newMusic(Gdx.files.internal("data/sonidos/Musica.mp3"));
		fondo_music.play();
		fondo_music.setLooping(true);
		
		fondo = new Background(0,0,"pantallainicio");
		play = new Boton(642,50,"play");
		scoremenu = new Boton(50,50,"submit");
		
		placa = new Boton(0,0,"placa");
		// Centers the plate in the viewport, for example x = 200 for a 400-wide plate on an
		// 800-wide view; the buttons below are placed from its x, so it is positioned first.
		placa.setXY(Core.cam.viewportWidth/2-placa.getSprite().getWidth()/2, Core.cam.viewportHeight/2-placa.getSprite().getHeight()/2);
		
		play2 = new Boton(450,115,"play2");
	    // Right-aligns play2 40 units inside the plate's right edge; next and submit use the same
	    // formula and share that spot, so nextlevel draws only one of them.
	    play2.setXY(placa.getX()+placa.getSprite().getWidth()-play2.getSprite().getWidth()-40,115);
	    
	    menu = new Boton(placa.getX()+40,115,"menu");   
	    
	    next = new Boton(450,115,"next");
	    next.setXY(placa.getX()+placa.getSprite().getWidth()-next.getSprite().getWidth()-40,115);
	    
	    submit = new Boton(450,115,"submit");
	    submit.setXY(placa.getX()+placa.getSprite().getWidth()-submit.getSprite().getWidth()-40,115);
	    
	    placachica = new Boton(0,390,"placachica");
	    
	    botonyes = new Boton(0,410,"yes");
	    // Yes and no sit 50 units in from the plate's left and right edges.
	    botonyes.setXY(placa.getX()+50, 130);
	    
	    botonno = new Boton(0,400,"no");
	    botonno.setXY(placa.getX()+placa.getSprite().getWidth()-botonno.getSprite().getWidth()-50, 130);

		if(ads != null){
			ads.loginGPGS();
		}

	}

	@Override
	public void dispose()
	{
		fondo_music.dispose();
	}

	@Override
	public void render()
	{
	// Graphics ON.
		Core.BeginBatch();
		Core.UpdateCamera();//CAMERA INICIAL
        
        
		
	// Game start.
		switch(modo)
		{
			case menu:{
				if(ads != null){
					ads.showAds(true);
				}
			
// Press back to quit.
				if((Gdx.input.isKeyPressed(Keys.MENU)) || (Gdx.input.isKeyPressed(Keys.BACK)))
				{
					// modoanterior is saved before switching so the prompt's no button can come
					// back to this mode.
					modoanterior = modo;
					modo = Modos.salir;
					if(ads != null){
						ads.fetchInterstitial();
						ads.showInterstitial();
					}
				}

				// Background.
				fondo.Draw();
				scoremenu.Draw(Core.dt);
				play.Draw(Core.dt);
				
				if(Gdx.input.justTouched()){
					// When not signed in, sign-in is requested and the state checked again at
					// once, so the leaderboard opens on this touch only if getSignedInGPGS already
					// reports true after singIn returns.
					if(scoremenu.isOn(Core.getX(), Core.getY())){			
						if(ads != null){
							if(ads.getSignedInGPGS()){
								ads.getLeaderboardGPGS();
							}else{
								ads.singIn();
								
								if(ads.getSignedInGPGS()){
									ads.getLeaderboardGPGS();
								}
							}
						}
						
					}
					if(play.isOn(Core.getX(),Core.getY())){
						nivel = 1;
						// For level 1 the first enemy position is drawn from 0 to 4.
						posianterior = Rnd.GetInt(0, nivel+3);//malos
						malo = new Bad(500,1,"malo3",400,posianterior,nivel);
						ocultas = new Covers(nivel,"oculta"+(nivel));
						player = new Player();
						// Level 1 needs 20 kills; later levels get nivel*10+10 from the next
						// button.
						player.setEnemigos(20);
		        	        
						// The fade goes to the level background and then to the tojugar info
						// screen rather than straight into play.
						modo = Modos.intermedio;
						irmodo = Modos.tojugar;
		        	
						pantallacambio = "fondo"+nivel;
					}
				}
			}break;
			
			case menutojugar :{
				if((Gdx.input.isKeyPressed(Keys.MENU)) || (Gdx.input.isKeyPressed(Keys.BACK)))
				{
					modoanterior = modo;
					modo = Modos.salir;
					if(ads != null){
						ads.fetchInterstitial();
						ads.showInterstitial();
					}
				}
				
				fondo.Draw();
				// Music drops by one frame time per frame, clamped so it never goes below 0.
				fondo_music.setVolume(Math.max(0, fondo_music.getVolume()-Core.dt));
				// When the fade to the current level's background is done, play info follows with
				// music fully silenced.
				if(fondo.bajarysubiralpha("fondo"+(nivel))){
				modo = Modos.tojugar;
				fondo_music.setVolume(0);
				}
			 }break;
			 
			case intermedio :{
				 if((Gdx.input.isKeyPressed(Keys.MENU)) || (Gdx.input.isKeyPressed(Keys.BACK)))
					{
						modoanterior = modo;
						modo = Modos.salir;
						if(ads != null){
							ads.fetchInterstitial();
							ads.showInterstitial();
						}
					}
				 
				 fondo.Draw();
				 // On fade completion the volume is snapped to exactly 1 or 0, which the dt steps
				 // below may not have reached.
				 if(fondo.bajarysubiralpha(pantallacambio)){
					
					if(irmodo == Modos.menu){fondo_music.setVolume(1);}
					if(irmodo == Modos.tojugar){fondo_music.setVolume(0);}
					 
					// This is the only place irmodo reaches modo.
					modo = irmodo;	
				 }
				 
				 // Runs every intermedio frame, including the one that ends the fade, kept
				 // between 0 and 1.
				 if(irmodo == Modos.menu){
					   // At a frame time of 0.016 the volume rises 0.016 per frame, so a ramp from
					   // 0 to 1 takes about 63 frames; nextlevel and gameover ramp up the same
					   // way.
					   fondo_music.setVolume(Math.min(1, fondo_music.getVolume()+Core.dt)); 
					   }
					   
				   if(irmodo == Modos.tojugar){
					   fondo_music.setVolume(Math.max(0, fondo_music.getVolume()-Core.dt)); 
					   }
				   if(irmodo == Modos.nextlevel){
					   fondo_music.setVolume(Math.min(1, fondo_music.getVolume()+Core.dt)); 
					   }
				   if(irmodo == Modos.gameover){
					   fondo_music.setVolume(Math.min(1, fondo_music.getVolume()+Core.dt)); 
					   }
			}break;
			
			// The quit prompt has no back-key check of its own, so back does nothing while it
			// shows.
			case salir : {
			// Background.
				fondo.Draw();
				placa.Draw(Core.dt);
				Core.font2.draw(Core.batch, "ARE YOU SURE ?", Core.getFontX(Core.font2,"ARE YOU SURE ?") , 330);
				botonyes.Draw(Core.dt);
				botonno.Draw(Core.dt);
				
				if(Gdx.input.justTouched()){
					if(botonyes.isOn(Core.getX(),Core.getY())){
						// Music is released before System.exit ends the process.
						dispose();
				        System.exit(0);
					}
					if(botonno.isOn(Core.getX(), Core.getY())){
	        				// Returns to whichever mode opened the prompt.
	        				modo = modoanterior;
					}
				}



			}break;
			case jugar:{
				if((Gdx.input.isKeyPressed(Keys.MENU)) || (Gdx.input.isKeyPressed(Keys.BACK)))
				{
					modoanterior = modo;
					modo = Modos.salir;
					if(ads != null){
						ads.fetchInterstitial();
						ads.showInterstitial();
					}
				}
				// Background.
				fondo.Draw();
				malo.Draw(1);//Bad
				float damage = malo.Update();//Invoca Tiros
				// Covers are drawn after the enemy so they are drawn over it.
				ocultas.Draw(1);
				placachica.Draw(Core.dt);
				

				// Damage returned by this frame's enemy update is subtracted from life inside
				// player.Update.
				player.Update(damage);

				player.Draw();
				  // Ammo is checked before sumapuntos spends a bullet, so a touch with an empty
				  // magazine is neither hit-tested nor counted as a shot.
				  if(Gdx.input.justTouched() && player.balas>0){
					  // sumapuntos reads a value above 10000 as a headshot worth the value minus
					  // 10000.
					  disparo = malo.isOn(Core.getX(), Core.getY());
					  player.sumapuntos(disparo);
			
					  if(disparo > 0){
						  float auxspeed =  (float) Rnd.GetDouble(250, 400);//random velocidad
						  int auxposicion = Rnd.GetInt(0,nivel+3);
						  
						  // Redraws until the position differs from the last one; the range 0 to
						  // nivel+3 always holds several values, so a different one turns up.
						  do{
							  auxposicion = Rnd.GetInt(0,nivel+3);
						  }while(auxposicion == posianterior);
						  posianterior = auxposicion;
						  
						  // Level 1 uses malo3, level 3 malo1, levels 2, 4 and 5 malo2.
						  if(nivel == 1){malo = new Bad(500,1,"malo3",auxspeed,posianterior,nivel);}
						  if(nivel == 3){malo = new Bad(500,1,"malo1",auxspeed,posianterior,nivel);}
						  if(nivel == 2 || nivel == 4 || nivel ==5){malo = new Bad(500,1,"malo2",auxspeed,posianterior,nivel);}
						  
						  // Each kill lowers the enemies left for this level and raises the
						  // running total.
						  player.setEnemigos(player.getEnemigos()-1);
						  player.setEnemigostotales();
					  }
				  }
				// recargar counts down one step per jugar frame, so an empty magazine refills 60
				// frames later.
				if(player.balas == 0){
					player.recargar();
				}
				
				// If life and enemies both run out in the same frame, the game is lost.
				if(player.vida<=0)
				{
					if(ads != null){
						// The score is cast to int, dropping any fraction.
						ads.submitScoreGPGS((int)player.puntos);//SCORE
						ads.fetchInterstitial();
						ads.showInterstitial();
					}
					modo = Modos.intermedio;
					irmodo = Modos.gameover;
					
					if(ads != null){
						ads.fetchInterstitial();
					}
					if(ads != null){
						ads.showInterstitial();
					}
					
					pantallacambio = "pantallafinal";
					Core.sonidos[4].play();//GAMEOVER
				}

				else if(player.enemigos == 0)
				{
					// Level cleared: the same end screen fade as game over, but ending in
					// nextlevel.
					modo = Modos.intermedio;
					irmodo = Modos.nextlevel;
					pantallacambio = "pantallafinal";
				}
	      	  }break;//fin Jugar
	      	  
			
			case nextlevel : {
				 if((Gdx.input.isKeyPressed(Keys.MENU)) || (Gdx.input.isKeyPressed(Keys.BACK)))
					{
						modoanterior = modo;
						modo = Modos.salir;
						if(ads != null){
							ads.fetchInterstitial();
							ads.showInterstitial();
						}
					}
				// Background.
				fondo.Draw();
				placa.Draw(Core.dt);
				
					menu.Draw(Core.dt);
				
				// Level 5 is the last, so it shows submit where next would be.
				if(nivel<5){
					next.Draw(Core.dt);
				}else{
					submit.Draw(Core.dt);
				}
				// Texts.
			
				Core.font2.draw(Core.batch, " CONGRATULATIONS ",  Core.getFontX(Core.font2, " CONGRATULATIONS "), 365);
				Core.font1.draw(Core.batch, " SCORE: " +(int)player.puntos_parciales,250,310);
				Core.font1.draw(Core.batch, " HEADSHOTS : " + player.head, 250, 280);
				Core.font1.draw(Core.batch, " SHOTS : " + player.cantidad_tiros, 250, 250);
				// Kills over shots as a percentage; 15 kills from 20 shots shows 75.
				float aux2 =  ((float)player.muertos_parciales/(float)player.tiros_parciales) * 100;
				Core.font1.draw(Core.batch, " ACCURACY : " + Math.round(aux2) + " %", 250, 220);
				Core.font1.draw(Core.batch, " TOTAL SCORE : " + Math.round(player.puntos), 250, 190);
				
				if(Gdx.input.justTouched()){
					if(menu.isOn(Core.getX(), Core.getY())){						
						modo = Modos.intermedio;
						irmodo = Modos.menu;
						pantallacambio = "pantallainicio";
						fondo_music.play();
						}
					// next and submit share a spot, so the nivel < 5 check keeps next's area from
					// acting on level 5.
					if(next.isOn(Core.getX(),Core.getY()) && nivel < 5){
						nivel++;
						
						modo = Modos.intermedio;
						irmodo = Modos.tojugar;
	        	
						pantallacambio = "fondo"+nivel;
						// New covers and enemy for the new level; per-level counters are reset
						// below, while puntos, head and cantidad_tiros carry across levels.
						ocultas = new Covers(nivel,"oculta"+(nivel));
						
						float auxspeed =  (float) Rnd.GetDouble(250, 400);//random velocidad
						  int auxposicion = Rnd.GetInt(0,nivel+3);
						  
						  do{
							  auxposicion = Rnd.GetInt(0,nivel+3);
						  }while(auxposicion == posianterior);
						  posianterior = auxposicion;
						  
						  if(nivel == 1){malo = new Bad(500,1,"malo3",auxspeed,posianterior,nivel);}
						  if(nivel == 3){malo = new Bad(500,1,"malo1",auxspeed,posianterior,nivel);}
						  if(nivel == 2 || nivel == 4 || nivel ==5){malo = new Bad(500,1,"malo2",auxspeed,posianterior,nivel);}
					
						// Level 2 needs 30 kills, level 5 needs 60.
						player.setEnemigos((nivel*10)+10);
						player.setPuntosparciales(0);
						player.vida =10;
						player.balas=9;
						player.tiros_parciales = 0;
						player.muertos_parciales = 0;
						player.disparo= false;
					}
					
					else if(submit.isOn(Core.getX(), Core.getY()) && nivel ==5 ){
						if(ads != null && ads.getSignedInGPGS()){
							ads.getLeaderboardGPGS();
						}
					}
					Core.font1.draw(Core.batch, " TOTAL SCORE : " + player.puntos, 250, 80);
				}
				
				}break;
			// Touches are read before drawing; menu fades back to the title screen.
			case gameover : {
				
				
				 if((Gdx.input.isKeyPressed(Keys.MENU)) || (Gdx.input.isKeyPressed(Keys.BACK)))
					{
						modoanterior = modo;
						modo = Modos.salir;
						if(ads != null){
							ads.fetchInterstitial();
							ads.showInterstitial();
						}
					}
			    
				if(Gdx.input.justTouched()){
					if(menu.isOn(Core.getX(), Core.getY())){
						
						modo = Modos.intermedio;
						irmodo = Modos.menu;
						pantallacambio = "pantallainicio";
						fondo_music.play();
						}
				}
				
				// Background.
				fondo.Draw();
				placa.Draw(Core.dt);		
				menu.Draw(Core.dt);
			
				// Texts.
			
				Core.font2.draw(Core.batch, " YOU LOSE ",  Core.getFontX(Core.font2, " YOU LOSE "), 365);
				Core.font1.draw(Core.batch, " SCORE: " +(int)player.puntos_parciales,250,310);
				Core.font1.draw(Core.batch, " HEADSHOTS : " + player.head, 250, 280);
				Core.font1.draw(Core.batch, " SHOTS : " + player.cantidad_tiros, 250, 250);
				// With no shots, 0/0 gives NaN and Math.round(NaN) gives 0, so accuracy shows 0 %.
				float aux3 =  ((float)player.muertos_parciales/(float)player.tiros_parciales) * 100;
				Core.font1.draw(Core.batch, " ACCURACY : " + Math.round(aux3) + " %", 250, 220);
				Core.font1.draw(Core.batch, " TOTAL SCORE : " + Math.round(player.puntos), 250, 190);
			}break;
			// Level info screen between the fade and play; banner ads are hidden here.
			case tojugar : {
				
				
				 if((Gdx.input.isKeyPressed(Keys.MENU)) || (Gdx.input.isKeyPressed(Keys.BACK)))
					{
						modoanterior = modo;
						modo = Modos.salir;
						if(ads != null){
							ads.fetchInterstitial();
							ads.showInterstitial();
						}
					}
			    
				// Background.
				fondo.Draw();
				placa.Draw(Core.dt);		
				play2.Draw(Core.dt);
				menu.Draw(Core.dt);
				
				if(ads != null){
					 ads.showAds(false);
				}
	
				// Texts.
			
				Core.font2.draw(Core.batch, " LEVEL INFO:",  Core.getFontX(Core.font2, " LEVEL INFO: "), 340);
				Core.font1.draw(Core.batch, " LEVEL : "  +nivel,  Core.getFontX(Core.font2, " LEVEL : "), 270);
				// Levels 1 and 2 are easy, 3 medium, 4 and 5 hard.
				if(nivel == 1 || nivel == 2){
					Core.font1.draw(Core.batch, " DIFFICULTY : EASY ",  Core.getFontX(Core.font1, " DIFFICULTY : EASY "), 220);
				}
				if(nivel == 3 ){
					Core.font1.draw(Core.batch, " DIFFICULTY : MEDIUM ",  Core.getFontX(Core.font1, " DIFFICULTY : MEDIUM "), 220);
				}
				if(nivel == 5 || nivel == 4){
					Core.font1.draw(Core.batch, " DIFFICULTY : HARD ",  Core.getFontX(Core.font1, " DIFFICULTY : HARD "), 220);
				}
				
	
				
				if(Gdx.input.justTouched()){
					if(play2.isOn(Core.getX(),Core.getY())){
						modo = Modos.jugar;
						}
					if(menu.isOn(Core.getX(), Core.getY())){
						
						fondo_music.play();
						// Volume is set to full at once, so the intermedio ramp toward menu starts
						// at 1.
						fondo_music.setVolume(1);
						modo = Modos.intermedio;
						irmodo = Modos.menu;
						pantallacambio = "pantallainicio";
						
						
					}
				}
			}break;
			// finaljuego has no case, so in that mode a frame only begins and ends the batch.
			default:
				break;
		}
		// The batch is closed every frame, whatever mode ran.
		Core.EndBatch();
	}		
	@Override
	public void resize(int width, int height)
	{
	}

	@Override
	public void pause(){
	}
	


	@Override
	public void resume(){
	}
	}
