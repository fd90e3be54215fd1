/*
 * Sets up each wind particle from the current gust. Its lifetime is the gust time (gust / 40,
 * capped at 5) plus a value from org.andengine.d.g.a.a(0f, 2f), raised when needed to the riseTime
 * derived from the gust and rangeHeight.
 */
package com.vm.android.catchring.level;

import android.util.FloatMath;

import org.andengine.c.b.a_2;

final class WindParticleInitializer implements org.andengine.c.b.c.c {

    final WindGust wind;

    WindParticleInitializer(WindGust wind) {
        this.wind = wind;
    }

    @Override
    public void a(a_2 p) {

        float gust = wind.gust;
        float windSpeed = 40;
        float windAccelerate = 2 * windSpeed;
        p.c().b(-gust);
        p.c().a(org.andengine.d.g.a.a(-10f, 10f));
        p.c().c(windSpeed);

        // The discriminant is gust² - 80 × rangeHeight. Gust 200 and height 400 give 8000; the
        // first root, (-200 + 89.44) / -40 ≈ 2.76, is positive and is used. A negative
        // discriminant makes riseTime -1, so the max ignores it.
        float c = -windAccelerate * wind.rangeHeight;
        float discriminant = gust * gust + c;
        float riseTime;
        if (discriminant < 0) {
            riseTime = -1;
        } else if (discriminant == 0) {
            riseTime = -gust / -windSpeed;
        } else {
            riseTime = (-gust + FloatMath.sqrt(discriminant)) / -windSpeed;
            if (riseTime < 0) {
                riseTime = (-gust - FloatMath.sqrt(discriminant)) / -windSpeed;
            }
        }
        float initialTimeBeforeSlow = org.andengine.d.g.a.a(0f, 2f);
        float lim = 5;
        float lifetime = Math.max(Math.min(gust / windSpeed, lim) + initialTimeBeforeSlow, riseTime);

        p.a(lifetime);
    }

    @Override
    public void b(final a_2 p) {
        if (p.c().a() > -20f) {
            p.c().c(0);
        }
    }
}
