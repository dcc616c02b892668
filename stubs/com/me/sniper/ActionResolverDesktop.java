/*
 * Keeps sign-in, ad flags and scores in memory and prints to the console; scores count only once
 * signed in, listed highest first.
 */
package com.me.sniper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for what stands behind ActionResolver on a phone: the game services (sign-in and the
 * leaderboard) and the ad network. It keeps the sign-in and the scores in memory and prints what
 * those services would show.
 */
public class ActionResolverDesktop implements ActionResolver {
	private boolean firmado = false;
	private boolean banner = false;
	private boolean interstitial = false;
	private ArrayList<Integer> puntuaciones = new ArrayList<Integer>();

	@Override
	public void showVideo() {
		System.out.println("ads: video ad shown");
	}

	@Override
	public void loginGPGS() {
		singIn();
	}

	// Called every frame by the menu and level info, so only a change is printed.
	@Override
	public void showAds(boolean show) {
		if(show != banner){
			banner = show;
			System.out.println(show ? "ads: banner shown" : "ads: banner hidden");
		}
	}

	@Override
	public void fetchInterstitial() {
		interstitial = true;
	}

	@Override
	public void showInterstitial() {
		if(interstitial){
			interstitial = false;
			System.out.println("ads: interstitial shown");
		}
	}

	@Override
	public boolean getSignedInGPGS() {
		return firmado;
	}

	@Override
	public void getLeaderboardGPGS() {
		ArrayList<Integer> tabla = new ArrayList<Integer>(puntuaciones);
		Collections.sort(tabla, Collections.reverseOrder());
		System.out.println("leaderboard:");
		for(int n = 0; n < tabla.size(); n++){
			System.out.println("  " + (n+1) + ". " + tabla.get(n));
		}
	}

	@Override
	public void singIn() {
		if(!firmado){
			firmado = true;
			System.out.println("game services: signed in");
		}
	}

	@Override
	public void submitScoreGPGS(int score) {
		if(firmado){
			puntuaciones.add(score);
		}
	}
}
