/*
 * Checks the start-up calls, the menu's banner and looping music, and the leaderboard button with
 * and without a prior sign-in.
 */
package com.me.sniper;

import com.me.sniper.MyGdxGame.Modos;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.audio.Music;

import static com.me.sniper.Juego.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MenuTest {
	@Before
	public void arrancar() throws Exception {
		iniciar();
	}

	@Test
	public void arrancaEnElMenuConMusicaYServicios() throws Exception {
		// arranque holds the calls made at start-up, before the first posted runnable.
		assertTrue(arranque.contains("showVideo"));
		assertTrue(arranque.contains("loginGPGS"));
		en(() -> {
			menu();
			frames(1);
			assertEquals(Modos.menu, MyGdxGame.modo);
			assertTrue(llamadas.contains("showAds[true]"));
			assertTrue(((Music)campo(game, "fondo_music")).isLooping());
		});
	}

	@Test
	public void clasificacionDesdeElMenuFirmandoAntesSiHaceFalta() throws Exception {
		en(() -> {
			menu();
			toca("scoremenu");
			assertTrue(llamadas.contains("getLeaderboardGPGS"));
			// The shared resolver signed in at start-up through loginGPGS, so no sign-in is asked
			// for.
			assertFalse(llamadas.contains("singIn"));

			ActionResolver firmado = MyGdxGame.ads;
			// A fresh resolver is not signed in, so the button must sign in before opening the
			// leaderboard; the shared one is put back in finally for the other tests.
			MyGdxGame.ads = registrar(new ActionResolverDesktop());
			try{
				llamadas.clear();
				toca("scoremenu");
				assertTrue(llamadas.indexOf("singIn") >= 0);
				assertTrue(llamadas.indexOf("singIn") < llamadas.indexOf("getLeaderboardGPGS"));
			}finally{
				MyGdxGame.ads = firmado;
			}
			assertEquals(Modos.menu, MyGdxGame.modo);
		});
	}
}
