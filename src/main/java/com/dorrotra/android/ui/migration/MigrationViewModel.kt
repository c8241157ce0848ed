package com.dorrotra.android.ui.migration

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import com.dorrotra.android.migration.MigrationManager
import com.dorrotra.kalium.logic.feature.session.CurrentSessionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MigrationViewModel @Inject constructor(
    private val getCurrentSession: CurrentSessionUseCase,
    private val workManager: WorkManager,
    private val savedStateHandle: SavedStateHandle,
    private val migrationManager: MigrationManager
) : ViewModel()
