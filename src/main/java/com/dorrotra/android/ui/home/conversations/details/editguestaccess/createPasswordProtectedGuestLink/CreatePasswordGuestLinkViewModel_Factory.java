/*
 * Builds CreatePasswordGuestLinkViewModel instances for Dagger from four Providers: link
 * generation, password validation, random password generation and SavedStateHandle. Construction
 * and create() only store the providers. Each get() resolves all four in constructor order and
 * passes them to newInstance, which calls the view model constructor. The argument lists in get(),
 * create() and newInstance are positional and must stay in step with that constructor.
 */
package com.dorrotra.android.ui.home.conversations.details.editguestaccess.createPasswordProtectedGuestLink;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.feature.GenerateRandomPasswordUseCase;
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase;
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.GenerateGuestRoomLinkUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreatePasswordGuestLinkViewModel_Factory implements Factory<CreatePasswordGuestLinkViewModel> {
  private final Provider<GenerateGuestRoomLinkUseCase> generateGuestRoomLinkProvider;

  private final Provider<ValidatePasswordUseCase> validatePasswordProvider;

  // Supplies GenerateRandomPasswordUseCase; it is the only dependency here from the app's own
  // feature package rather than the kalium packages.
  private final Provider<GenerateRandomPasswordUseCase> generateRandomPasswordUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // No null checks, so a null provider fails only when get() dereferences it.
  public CreatePasswordGuestLinkViewModel_Factory(
      Provider<GenerateGuestRoomLinkUseCase> generateGuestRoomLinkProvider,
      Provider<ValidatePasswordUseCase> validatePasswordProvider,
      Provider<GenerateRandomPasswordUseCase> generateRandomPasswordUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.generateGuestRoomLinkProvider = generateGuestRoomLinkProvider;
    this.validatePasswordProvider = validatePasswordProvider;
    this.generateRandomPasswordUseCaseProvider = generateRandomPasswordUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CreatePasswordGuestLinkViewModel get() {
    // Calls each of the four providers once per invocation. If one throws, the remaining providers
    // are skipped and no view model is created; each successful call returns a new instance.
    return newInstance(generateGuestRoomLinkProvider.get(), validatePasswordProvider.get(), generateRandomPasswordUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static CreatePasswordGuestLinkViewModel_Factory create(
      Provider<GenerateGuestRoomLinkUseCase> generateGuestRoomLinkProvider,
      Provider<ValidatePasswordUseCase> validatePasswordProvider,
      Provider<GenerateRandomPasswordUseCase> generateRandomPasswordUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CreatePasswordGuestLinkViewModel_Factory(generateGuestRoomLinkProvider, validatePasswordProvider, generateRandomPasswordUseCaseProvider, savedStateHandleProvider);
  }

  // Passes the already-resolved dependencies straight to the constructor, for callers that do not
  // go through providers.
  public static CreatePasswordGuestLinkViewModel newInstance(
      GenerateGuestRoomLinkUseCase generateGuestRoomLink, ValidatePasswordUseCase validatePassword,
      GenerateRandomPasswordUseCase generateRandomPasswordUseCase, SavedStateHandle savedStateHandle) {
    return new CreatePasswordGuestLinkViewModel(generateGuestRoomLink, validatePassword, generateRandomPasswordUseCase, savedStateHandle);
  }
}
