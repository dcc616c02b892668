/*
 * Plays level 1 through Juego's helpers and checks scoring, ammunition, reload, the enemy's fire,
 * level completion, the last level's submit button and weapon switching.
 */
package com.me.sniper;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.me.sniper.MyGdxGame.Modos;
import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static com.me.sniper.Juego.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class JugarTest {
	@Before
	public void arrancar() throws Exception {
		iniciar();
	}

	@Test
	public void disparosCabezaCuerpoYFalloYRecarga() throws Exception {
		en(() -> {
			aJugar();
			Player p = player();
			Object malo = campo(game, "malo");
			int posicion = (Integer)campo(game, "posianterior");

			// 0.9 of the height is above the 0.75 head line: the shot gives 200 points and one
			// head, uses one bullet, removes one enemy and brings a new enemy at a different spot.
			dispara(0.9f);
			assertEquals(200, p.puntos_parciales, 0);
			assertEquals(1, p.head);
			assertEquals(8, p.balas);
			assertEquals(19, p.enemigos);
			assertNotSame(malo, campo(game, "malo"));
			assertTrue(posicion != (Integer)campo(game, "posianterior"));
			Sprite mira = p.mira;
			assertEquals(toqueX, mira.getX()+mira.getWidth()/2, 1);
			assertEquals(toqueY, mira.getY()+mira.getHeight()/2, 1);

			dispara(0.5f);
			assertEquals(300, p.puntos_parciales, 0);
			assertEquals(1, p.head);
			assertEquals(18, p.enemigos);

			// Shots at (840, 5) change neither points nor enemies, so they are misses. They empty
			// the gun, and the two hits plus seven misses make nine shots.
			while(p.balas > 0){
				toca(840, 5);
			}
			assertEquals(300, p.puntos_parciales, 0);
			assertEquals(18, p.enemigos);
			assertEquals(9, p.cantidad_tiros);
			// The reload finishes between 30 and 70 frames, 0.5 to about 1.2 seconds at the fixed
			// step.
			frames(30);
			assertEquals(0, p.balas);
			frames(40);
			assertEquals(9, p.balas);
		});
	}

	@Test
	public void elEnemigoDisparaHastaGameOver() throws Exception {
		en(() -> {
			aJugar();
			Player p = player();
			dispara(0.5f);
			// Waits for the enemy's first hit, which must cost exactly one life.
			float vida = p.vida;
			for(int i = 0; i < 3000 && p.vida == vida; i++){
				frames(1);
			}
			assertEquals(vida-1, p.vida, 0);
			esperar(Modos.intermedio);
			// The 100 points from the one body shot go to the leaderboard on game over, and the
			// interstitial is shown.
			assertTrue(llamadas.contains("submitScoreGPGS[100]"));
			assertTrue(llamadas.contains("showInterstitial"));
			esperar(Modos.gameover);

			toca("menu");
			esperar(Modos.menu);
		});
	}

	@Test
	public void nivelCompletoYSiguienteNivel() throws Exception {
		en(() -> {
			aJugar();
			Player p = player();
			// Twenty body shots at 100 each clear level 1's twenty enemies.
			for(int n = 0; n < 20; n++){
				assertEquals(Modos.jugar, MyGdxGame.modo);
				dispara(0.5f);
			}
			esperar(Modos.nextlevel);
			assertEquals(2000, p.puntos_parciales, 0);

			toca("next");
			esperar(Modos.tojugar);
			// Level 2 starts with 30 enemies, full life and a full gun.
			assertEquals(2, campo(game, "nivel"));
			assertEquals(30, p.enemigos);
			assertEquals(10, p.vida, 0);
			assertEquals(9, p.balas);
		});
	}

	@Test
	public void submitEnElUltimoNivelSoloFirmado() throws Exception {
		en(() -> {
			aJugar();
			// Jumps to level 4 with one enemy left, so one shot ends it.
			poner(game, "nivel", 4);
			player().enemigos = 1;
			dispara(0.5f);
			esperar(Modos.nextlevel);
			toca("next");
			// On the levels before the last, next does not open the leaderboard.
			assertFalse(llamadas.contains("getLeaderboardGPGS"));
			esperar(Modos.tojugar);
			assertEquals(5, campo(game, "nivel"));

			toca("play2");
			player().enemigos = 1;
			dispara(0.5f);
			esperar(Modos.nextlevel);
			// On level 5, submit opens the leaderboard and stays in nextlevel.
			toca("submit");
			assertTrue(llamadas.contains("getLeaderboardGPGS"));
			assertEquals(Modos.nextlevel, MyGdxGame.modo);

			// A fresh resolver has never signed in, and submit then opens nothing.
			ActionResolver firmado = MyGdxGame.ads;
			MyGdxGame.ads = registrar(new ActionResolverDesktop());
			try{
				llamadas.clear();
				toca("submit");
				assertFalse(llamadas.contains("getLeaderboardGPGS"));
			}finally{
				MyGdxGame.ads = firmado;
			}
		});
	}

	@Test
	public void cambioDeArma() throws Exception {
		en(() -> {
			aJugar();
			Weapon w = player().w;
			// A and S pick weapons 1 and 2, whose animations have 16 and 18 frames.
			pulsa(Keys.A);
			frames(60);
			assertEquals(1, campo(w, "actualWeap"));
			assertEquals(16, ((List<?>)campo(w, "tex")).size());
			pulsa(Keys.S);
			frames(60);
			assertEquals(2, campo(w, "actualWeap"));
			assertEquals(18, ((List<?>)campo(w, "tex")).size());

			// A Desert Eagle shot still on its 17th frame when the 16-frame Glock comes up.
			pulsa(Keys.A);
			frames(1);
			toca(840, 5);
			frames(60);
			assertEquals(1, campo(w, "actualWeap"));
		});
	}
}
