package com.vm.android.catchring;

import android.graphics.PointF;
import android.graphics.RectF;
import android.hardware.SensorManager;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.vm.android.catchring.level.ArenaWalls;
import com.vm.android.catchring.level.HudPanel;
import com.vm.android.catchring.level.Level;
import com.vm.android.catchring.level.PowerButton;
import com.vm.android.catchring.level.PowerButtonListener;
import com.vm.android.catchring.level.Ring;
import com.vm.android.catchring.level.RingListener;
import com.vm.android.catchring.level.Spike;
import com.vm.android.catchring.level.SpikeConfig;
import com.vm.android.catchring.level.SpikeCounterHud;
import com.vm.android.catchring.level.TimeListener;
import com.vm.android.catchring.level.WindGust;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Game logic and game scene are mostly contained within this class.
 * 
 */
public final class LevelScene extends org.andengine.c.d.e
		implements TimeListener, RingListener, PowerButtonListener {
	
	/** Squirts for the rings, one per launcher */
	private WindGust[] squirts;
	
	/** Contains references to the Spike objects in the current level. */
	List spikes;
	
	/** Contains references to the Ring objects in the current level */
	List rings;
	
	/** Stores the overall level information */
	private Level level;
	
	/** The launchers under the squirts */
	private PowerButton[] launchers;
	
	/** Keeps track of the current score */
	private int score = 0;
	
	/** Keeps track of how many rings have been previously caught. */
	private int ringsCaught = 0;
	
	/** So we can access loaders, etc */
	private CatchRingGameActivity activity;
	
	/** Sprite placed in the top-left corner */
	private org.andengine.c.f.e overlay;
	
	/** Whether launches vibrate, from the vibration setting */
	private boolean vibro = false;
	
	/** Set when the level is complete, cleared when the next level or a replay is picked */
	private boolean levelFinished = false;
	
	/** Walls around the play area */
	private ArenaWalls worldLayer;
	
	/** Timer and score holder */
	private HudPanel scoreBoard;
	
	/** Holds the 2D physics code and handles the detection of contacts */
	private PhysicsWorld physicsWorld;
	
	/** Creates the scene and loads the current level */
	public LevelScene(CatchRingGameActivity activity) {
		
		// The activity must be stored first, because componentConstructor reads its resource
		// loader and vertex buffer manager.
		this.activity = activity;
		
		

		// Gravity starts at standard Earth gravity along positive y; setGravity can replace it
		// later. The false flag turns off body sleeping in AndEngine's PhysicsWorld.
		physicsWorld = new PhysicsWorld(new Vector2(0, SensorManager.GRAVITY_EARTH), false);
		Log.v("CatchRing", "Scene: created physics world");
		
		
		// Items that make up the static presence of the scene
		componentConstructor();
		// These run in a fixed order: overlay and walls, then the launchers, then the score board
		// and physics world.
		setScrollerLayer();
		setPowerButtons();
		addStaticItems();
		Log.v("CatchRing", "Scene: loaded scene");
		
		// loadLevel depends on the score board and launchers built above, so it has to come last.
		loadLevel();
		Log.v("CatchRing", "Scene: loaded level");
		
	}
	
	/**
	 * Builds the walls, exactly three launchers, the overlay and the HUD panel, and registers this
	 * scene as their listener.
	 */
	private final void componentConstructor() {
		TextureLoader tl = activity.getResourceLoader();
		org.andengine.opengl.d.e vbm = activity.n();
		worldLayer = new WorldLayer(this,
									tl, 
									vbm, 
									physicsWorld);
		
		// addSquirts, ring colouring (i%3) and onRelease's id index all assume exactly three
		// launchers.
		launchers = new PowerButton[3];
		for(int i=0; i<3; i++) {
			launchers[i] = new PowerButton(i,
										   this, 
										   tl, 
										   vbm);
			launchers[i].setListener(this);
		}
		
		overlay = new org.andengine.c.f.e(
				12, 12, tl.getBannerTexture(), vbm);
		overlay.e(-10);
		
		scoreBoard = new HudPanel(this);
		scoreBoard.setListener(this);
	}
	
	private final void setScrollerLayer() {
		b(overlay);
		b(worldLayer);
	}
	
	private final void setPowerButtons() {
		
		for(PowerButton launcher : launchers) {
			b(launcher);
		}
	}
	
	private final void addStaticItems() {
		b(scoreBoard);
		a(physicsWorld);
		// Ring, spike and squirt contacts reach this scene through ContactHandler once the physics
		// world is registered.
		physicsWorld.setContactListener(new ContactHandler());
		
	}
	
	/**
	 * Adds new rings to the scene.
	 */
	final void addRings() {
		
		// The rings list is replaced on every call, and WorldLayer draws from it. Rings at index
		// numSmallRings or above are big. With 5 rings and 3 small ones, indices 3 and 4
		// are big and colours cycle 0,1,2,0,1.
		rings = new ArrayList(level.getTotalRings());
		int numSmallRings = level.getSmallRings();
		for(int i=0; i<level.getTotalRings(); i++) {
			Ring ring = new Ring(this, i >= numSmallRings);
			ring.a(PowerButton.colors[i%3]);
			ring.setListener(this);
			rings.add(ring);
			b(ring);
		}
		
	}
	
	final void addSquirts() {
		
		// spikes must already be filled, because each squirt's blocker array is built from the
		// spike bounds. With no spikes the array is empty.
		squirts = new WindGust[3];
		
		for(int i=0; i<3; i++) {
			PointF startPoint = launchers[i].getSlotPosition();
			RectF region = ArenaWalls.getPlayArea();
			squirts[i] = new WindGust(startPoint, region, this);
			RectF[] blockers = new RectF[spikes.size()];
			int j=0;
			for(Iterator it=spikes.iterator(); it.hasNext(); j++) {
				Spike spike = (Spike) it.next();
				blockers[j] = spike.getBounds();
			}
			squirts[i].setBlockers(blockers);
			b(squirts[i]);
		}
	}
	
	final void removeRings() {
		// The rings and squirts fields still point at the removed objects until addRings and
		// addSquirts replace them.
		for(Iterator i=rings.iterator(); i.hasNext();) {
			Ring some = (Ring) i.next();
			c(some);
		}
		for(WindGust g : squirts) {
			c(g);
		}
	}
	
	final void resetScore() {
		score = 0;
		ringsCaught = 0;
		// spikes is null on the first load, because loadLevel resets before building the list, and
		// also after ResetLevelTask clears it.
		if(spikes != null)
		for(Iterator i=spikes.iterator(); i.hasNext();) {
			Spike spike = (Spike) i.next();
			spike.resetRings();
		}
		
		scoreBoard.setScore(score);
		scoreBoard.reset();
	}
	
	private void addScore(int val) {
		score += val;
		scoreBoard.setScore(score);
	}
	
	final void loadLevel() {
		
		// Get the information for the current level
		level = activity.getCurrentLevel();
		// The order is score reset, spikes, squirts, then rings, because squirts need the spike
		// bounds.
		scoreBoard.setLevel(level.getNumber());
		resetScore();
		Log.w("CatchRing", "Scene: reset score");
		// Load the goal targets (spikes)
		spikes = new ArrayList();
		// Null entries in the level's spike list are skipped. Zero rotation, shift or deviation
		// means the setting is left unchanged.
		for(SpikeConfig sc : level.getSpikes()) {
			if(sc != null) {
				
				Spike spike = new Spike(sc.getType(), sc.getBasePoint(), sc.getScale(), this);
				spike.setBigRingGoal(sc.getBigRingsGoal() );
				spike.setSmallRingGoal(sc.getSmallRingsGoal() );
				if(sc.getRotation() != 0) {
					spike.b(sc.getRotation());
				}
				if(sc.getShift() != 0) {
					spike.setCurvePath(sc.getShift());
				}
				if(sc.getDeviation() != 0) {
					spike.setZigzagPath(sc.getDeviation());
				}
				spikes.add(spike);
				b(spike);
				
				// Add the goal graphic indicator for the spikes
				SpikeCounterHud hud = new SpikeCounterHud(spike, this);
				spike.setHud(hud);
				b(hud);
				// Fills in the counter right away, so the goals show before any ring lands.
				hud.updateCounts(spike);
			}
		}
		Log.v("CatchRing", "Scene: added spikes");
		addSquirts();
		Log.v("CatchRing", "Scene: added squirts");
		addRings();
		Log.v("CatchRing", "Scene: added rings");
		z();
	}

	@Override
	public final void onRelease(int id, float power) {
		// Launch the squirt and take away score
		if(vibro) {
			// With vibration on, vibrate runs as well as playMainSound, not in place of it.
			activity.vibrate();
		}
		activity.playMainSound(power);
		squirts[id].gust(power);
		// Each launch costs 25 points. addScore has no floor, so the score can go negative.
		addScore(-25);
	}

	public final void setGravity(Vector2 g) {
		physicsWorld.setGravity(g);
	}

	@Override
	public final void onRingContact(Ring ring, Spike spike, boolean attached) {
		// attached is true when a ring lands on a spike and false when it leaves.
		if(attached) {
			spike.addRing(ring.isBig() );
			ringsCaught++;
			// The count is clamped to the total, so repeated attach contacts cannot push it past
			// the level's ring count.
			ringsCaught = Math.min(ringsCaught, level.getTotalRings() );
			if(!ring.isScored()) {
				// A not-yet-scored ring earns 100 points if big and 150 if small.
				int points = (ring.isBig() ) ? 100 : 150;
				addScore(points);
			}
			// Check if the game has been completed
			if(ringsCaught == level.getTotalRings()) {
				// The level is complete only when every ring is counted and every spike reports
				// complete.
				boolean complete = true;
				for(Iterator i=spikes.iterator(); i.hasNext();) {
					Spike s = (Spike) i.next();
					if(!s.isComplete() ) {
						complete = false;
					}
				}
				if(complete) {
					levelFinished = true;
					activity.submitResult(score, scoreBoard.getSeconds() );
				}
			}
		}
		else {
			spike.removeRing(ring.isBig() );
			ringsCaught--;
			// The count is clamped to zero, so a detach without a matching attach cannot go
			// negative.
			ringsCaught = Math.max(ringsCaught, 0);
		}
		
		spike.getHud().updateCounts(spike);
	}
	
	public final void setVibro(boolean vibro) {
		this.vibro = vibro;
	}

	@Override
	public final void onSecondTick() {
		// Each second costs 2 points. For example, 30 seconds costs 60.
		addScore(-2);
	}

	public final boolean isLevelFinished() {
		return levelFinished;
	}

	public final void resetLevel() {
		levelFinished = false;
		// This reloads whatever level the activity currently reports and rebuilds the spikes.
		activity.a(new ResetLevelTask(this) );
	}

	public final void restartLevel() {
		levelFinished = false;
		// This keeps the current spikes and only rebuilds the rings and squirts.
		activity.a(new RestartLevelTask(this) );
		
	}

	public final TextureLoader getTextures() {
		return activity.getResourceLoader();
	}

	public final org.andengine.opengl.d.e getVertexBufferManager() {
		return activity.n();
	}

	public final PhysicsWorld getPhysicsWorld() {
		return physicsWorld;
	}

	@Override
	public final void onPress() {
		activity.playLoopSound();
	}
}
