/*
 * Hilt bindings for the app-wide graph: system services and helpers built from the application
 * context, plain helper objects, the clock and two BuildConfig values, with AudioModule's
 * AudioManager included. Only DispatcherProvider is kept as one instance; every other binding is
 * built or fetched again on each injection.
 */
package com.dorrotra.android.di

import android.app.NotificationManager
import android.content.Context
import android.location.Geocoder
import android.media.MediaPlayer
import androidx.core.app.NotificationManagerCompat
import com.dorrotra.android.BuildConfig
import com.dorrotra.android.feature.analytics.AnonymousAnalyticsManager
import com.dorrotra.android.mapper.MessageResourceProvider
import com.dorrotra.android.ui.analytics.AnalyticsConfiguration
import com.dorrotra.android.ui.home.messagecomposer.location.LocationPickerParameters
import com.dorrotra.android.util.dispatchers.DefaultDispatchers
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.linc.amplituda.Amplituda
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module(includes = [AudioModule::class])
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    fun provideAmplituda(appContext: Context): Amplituda =
        Amplituda(appContext)

    @Provides
    fun provideAnalyticsConfiguration(): AnalyticsConfiguration =
        AnalyticsConfiguration()

    @Provides
    fun provideAnonymousAnalyticsManager(): AnonymousAnalyticsManager =
        AnonymousAnalyticsManager()

    /**
     * Unqualified Int, so any unqualified Int injected in this graph is the version code, which is
     * 1 in this build's BuildConfig.
     */
    @Provides
    fun provideCurrentAppVersion(): Int =
        BuildConfig.VERSION_CODE

    /**
     * A method reference, so each call reads the clock in milliseconds since the epoch rather than
     * a time fixed at injection.
     */
    @Provides
    fun provideCurrentTimestampProvider(): () -> Long =
        System::currentTimeMillis

    /**
     * All consumers share one DefaultDispatchers.
     */
    @Provides
    @Singleton
    fun provideDefaultDispatchers(): DispatcherProvider =
        DefaultDispatchers()

    @Provides
    fun provideGeocoder(context: Context): Geocoder =
        Geocoder(context)

    @Provides
    fun provideLocationPickerParameters(): LocationPickerParameters =
        LocationPickerParameters()

    @Provides
    fun provideMessageResourceProvider(): MessageResourceProvider =
        MessageResourceProvider()

    /**
     * Each injection gets its own new MediaPlayer, owned by that consumer.
     */
    @Provides
    fun provideMusicMediaPlayer(): MediaPlayer =
        MediaPlayer()

    @Provides
    fun provideNotificationManager(appContext: Context): NotificationManager =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Provides
    fun provideNotificationManagerCompat(appContext: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(appContext)

    /**
     * Any unqualified Boolean in this graph gets this flag, which is true in this build's
     * BuildConfig.
     */
    @Provides
    fun provideUseNewLoginForDefaultBackend(): Boolean =
        BuildConfig.USE_NEW_LOGIN_FOR_DEFAULT_BACKEND

    @Provides
    fun providesApplicationContext(@ApplicationContext appContext: Context): Context =
        appContext
}
