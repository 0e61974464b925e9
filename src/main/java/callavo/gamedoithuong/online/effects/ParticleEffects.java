/*
 * Loads nine particle effects once and hands out running copies of them by index. loadEffects
 * reads each effect definition from an internal file and resolves its images in the internal "fx"
 * directory. It keeps each loaded effect as the template of its own pool. obtainEffect then maps
 * an index from 0 to 8 onto one of those pools, takes a pooled copy, starts it and returns it. All
 * state is static, so loadEffects must run before the first obtainEffect call; otherwise the pool
 * fields are still null and obtain throws a NullPointerException.
 */
package callavo.gamedoithuong.online.effects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;

import callavo.gamedoithuong.online.ResourceNames;

public class ParticleEffects {
	
	/**
	 * Pools and template effects are paired by ordinal: each pool is built from the effect of the
	 * same ordinal, and index n in obtainEffect selects the pool of ordinal n + 1.
	 */
	private static ParticleEffectPool firstPool;
	private static ParticleEffectPool secondPool;
	private static ParticleEffectPool thirdPool;
	private static ParticleEffectPool fourthPool;
	private static ParticleEffectPool fifthPool;
	private static ParticleEffectPool sixthPool;
	private static ParticleEffectPool seventhPool;
	private static ParticleEffectPool eighthPool;
	private static ParticleEffectPool ninthPool;
	private static ParticleEffect firstEffect;
	private static ParticleEffect secondEffect;
	private static ParticleEffect thirdEffect;
	private static ParticleEffect fourthEffect;
	private static ParticleEffect fifthEffect;
	private static ParticleEffect sixthEffect;
	private static ParticleEffect seventhEffect;
	private static ParticleEffect eighthEffect;
	private static ParticleEffect ninthEffect;
	
	
	/**
	 * Holds the last effect handed out by obtainEffect. It is shared by every caller, overwritten
	 * on each call and visible to the whole package.
	 */
	static ParticleEffectPool.PooledEffect currentEffect;
	 
	 public static void loadEffects() {
		 
		 	// The ninth effect is loaded first, but each effect and pool is built on its own, so
		 	// this order does not change which index selects which pool.
		 	ninthEffect = new ParticleEffect();
		 	ninthEffect.load(Gdx.files.internal(ResourceNames.getNinthEffectPath()), Gdx.files.internal("fx"));
		 	// Initial capacity 0 creates no copies up front; 150 caps how many freed copies the
		 	// pool keeps for reuse, not how many can be in use at once.
		 	ninthPool = new ParticleEffectPool(ninthEffect, 0, 150);
		 
	    	firstEffect = new ParticleEffect();
	        firstEffect.load(Gdx.files.internal(ResourceNames.getFirstEffectPath()), Gdx.files.internal("fx"));
	        firstPool = new ParticleEffectPool(firstEffect, 0, 150);
	        
	        secondEffect = new ParticleEffect();
	        secondEffect.load(Gdx.files.internal(ResourceNames.getSecondEffectPath()), Gdx.files.internal("fx"));
	        secondPool = new ParticleEffectPool(secondEffect, 0, 150);
	        
	        thirdEffect = new ParticleEffect();
	        thirdEffect.load(Gdx.files.internal(ResourceNames.getThirdEffectPath()), Gdx.files.internal("fx"));
	        thirdPool = new ParticleEffectPool(thirdEffect, 0, 150);
	        
	        fourthEffect = new ParticleEffect();
	        fourthEffect.load(Gdx.files.internal(ResourceNames.getFourthEffectPath()), Gdx.files.internal("fx"));
	        fourthPool = new ParticleEffectPool(fourthEffect, 0, 150);
	        
	        fifthEffect = new ParticleEffect();
	        fifthEffect.load(Gdx.files.internal(ResourceNames.getFifthEffectPath()), Gdx.files.internal("fx"));
	        fifthPool = new ParticleEffectPool(fifthEffect, 0, 150);
	        
	        sixthEffect = new ParticleEffect();
	        sixthEffect.load(Gdx.files.internal(ResourceNames.getSixthEffectPath()), Gdx.files.internal("fx"));
	        sixthPool = new ParticleEffectPool(sixthEffect, 0, 150);
	        
	        seventhEffect = new ParticleEffect();
	        seventhEffect.load(Gdx.files.internal(ResourceNames.getSeventhEffectPath()), Gdx.files.internal("fx"));
	        seventhPool = new ParticleEffectPool(seventhEffect, 0, 150);
	        
	        eighthEffect = new ParticleEffect();
	        eighthEffect.load(Gdx.files.internal(ResourceNames.getEighthEffectPath()), Gdx.files.internal("fx"));
	        eighthPool = new ParticleEffectPool(eighthEffect, 0, 150);
	        
	    }
	 
	 
	    public static ParticleEffectPool.PooledEffect obtainEffect(int effectType) {
	    	
	        // For example, effectType 3 takes a copy from fourthPool and 8 takes one from
	        // ninthPool. Any other value matches no case and leaves currentEffect as it was, so
	        // the effect from the previous call is restarted and returned again.
	        switch (effectType) {
	         
		        case 0:
		        	currentEffect = firstPool.obtain();
		        	
		            break;
		            
		        case 1:
		        	currentEffect = secondPool.obtain();
		        	
		            break;
		            
		        case 2:
		        	currentEffect = thirdPool.obtain();
		        	
		            break;
	        	  
		        case 3:
		        	currentEffect = fourthPool.obtain();
		        	
		            break;
		            
		        case 4:
		        	currentEffect = fifthPool.obtain();
		        	
		            break;
		            
		        case 5:
		        	currentEffect = sixthPool.obtain();
		        	
		            break;
		            
		        case 6:
		        	currentEffect = seventhPool.obtain();
		            
		            break;
		            
		        case 7:
		        	currentEffect = eighthPool.obtain();
		        	
		            break;
		            
		        case 8:
		        	currentEffect = ninthPool.obtain();
		        	
		            break;
	        	        	
	        }
	 
	        // currentEffect is null here only when no call has yet passed an index from 0 to 8,
	        // because a pool's obtain creates a new copy when it has none free.
	        if (currentEffect != null)
	            currentEffect.start();
	 
	        return currentEffect;
	    }	
}
