/*
 * Declares what the game needs from the platform; only getSignedInGPGS answers anything, so every
 * other call is fire-and-forget.
 */
package com.me.sniper;

/**
 * What the game asks of the platform: ads and the game services' sign-in and leaderboard.
 */
public interface ActionResolver {
	public void showVideo();
	public void loginGPGS();
	public void showAds(boolean show);
	public void fetchInterstitial();
	public void showInterstitial();
	public boolean getSignedInGPGS();
	public void getLeaderboardGPGS();
	public void singIn();
	public void submitScoreGPGS(int score);
}
