/*
 * Listens to rewarded-ad events for one quiz screen and routes each event, through a switch on
 * screenIndex, to the public fields of the matching activity class. A load that ends with the ad
 * ready resets that screen's retryAttempt counter, while a load failure increments it and posts a
 * delayed retry task on a Handler. Hiding the ad, or failing to show it, requests a fresh load at
 * once. A completed reward raises the screen's hints total, passes it to HintTextFormatter with
 * the screen's label and writes it to preferences under "hints". The listener keeps no state of
 * its own beyond the activity and the index: the counter, the ad object and the hints all live on
 * the activity.
 */
package app.quiz.listeners;

import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.soldemex.car.brand.logo.quiz.FreePlay;
import com.soldemex.car.brand.logo.quiz.FreePlayWrite;
import com.soldemex.car.brand.logo.quiz.GuessTheBrandCountry;
import com.soldemex.car.brand.logo.quiz.GuessTheBrandCountryWrite;
import com.soldemex.car.brand.logo.quiz.PLayF1Circuits;
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsNumbers;
import com.soldemex.car.brand.logo.quiz.Play24HoursChampionsYears;
import com.soldemex.car.brand.logo.quiz.Play24HoursManufacturer;
import com.soldemex.car.brand.logo.quiz.Play24HoursNationality;
import com.soldemex.car.brand.logo.quiz.PlayCarImage;
import com.soldemex.car.brand.logo.quiz.PlayCarModel;
import com.soldemex.car.brand.logo.quiz.PlayF1ChampionsNumbers;
import com.soldemex.car.brand.logo.quiz.PlayF1ChampionsYears;
import com.soldemex.car.brand.logo.quiz.PlayF1Questions;
import com.soldemex.car.brand.logo.quiz.PlayFunFacts;
import com.soldemex.car.brand.logo.quiz.PlayLevels;
import com.soldemex.car.brand.logo.quiz.PlayLevelsWrite;
import com.soldemex.car.brand.logo.quiz.PlayNoMistakes;
import com.soldemex.car.brand.logo.quiz.PlayNoMistakesWrite;
import com.soldemex.car.brand.logo.quiz.PlayQuestions;
import com.soldemex.car.brand.logo.quiz.PlayTeamDrivers;
import com.soldemex.car.brand.logo.quiz.PlayTime;
import com.soldemex.car.brand.logo.quiz.PlayTimeWrite;
import com.soldemex.car.brand.logo.quiz.PlayTrueFalse;
import com.soldemex.car.brand.logo.quiz.Unlimited;
import com.soldemex.car.brand.logo.quiz.UnlimitedWrite;

import app.quiz.util.HintTextFormatter;

import java.util.concurrent.TimeUnit;

/**
 * Shared rewarded-ad listener for all quiz screens: reloads ads with exponential backoff
 * (2^min(6, attempts) seconds) and grants 10 hints when a reward is earned.
 */
public final class RewardedAdRetryListener implements MaxRewardedAdListener {
    /**
     * Chooses which activity class every callback casts to. Values 0 to 24 have their own cases;
     * any other value, negative or above 24, falls into the default branch and is treated as
     * UnlimitedWrite. The same index drives all five handling methods, so one number must stand
     * for one screen throughout.
     */
    public final int screenIndex;
    /**
     * The screen whose fields are read and written. Each callback casts it to the class chosen by
     * screenIndex, so an activity whose class does not match the index ends in a
     * ClassCastException on the first event that reaches this listener.
     */
    public final AppCompatActivity activity;

    /**
     * Both fields are final and set only here, so a listener stays tied to one screen for its
     * whole life. A screen that needs different routing needs a new listener instance.
     */
    public RewardedAdRetryListener(AppCompatActivity activity, int screenIndex) {
        this.screenIndex = screenIndex;
        this.activity = activity;
    }

    /**
     * Clears the backoff counter for the screen, but only when rewardedAd.isReady() confirms the
     * load. If the ad is not ready, the counter keeps its value and the next failure keeps
     * lengthening the delay from where it was. Unlike the hide and display-failure paths, this
     * method dereferences rewardedAd without a null check, so the field must already be assigned
     * on the activity before any load result can arrive.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        // Each case reads and resets only its own activity's counter, so success on one screen has
        // no effect on the backoff state of another.
        switch (screenIndex) {
            case 0:
                // For case 0, after three failed loads retryAttempt is 3. A ready load sets it
                // back to 0, so the next failure waits 2 seconds again rather than 16.
                FreePlay freePlay = (FreePlay) activity;
                if (freePlay.rewardedAd.isReady()) freePlay.retryAttempt = 0;
                break;
            case 1:
                FreePlayWrite freePlayWrite = (FreePlayWrite) activity;
                if (freePlayWrite.rewardedAd.isReady()) freePlayWrite.retryAttempt = 0;
                break;
            case 2:
                GuessTheBrandCountry guess = (GuessTheBrandCountry) activity;
                if (guess.rewardedAd.isReady()) guess.retryAttempt = 0;
                break;
            case 3:
                GuessTheBrandCountryWrite guessWrite = (GuessTheBrandCountryWrite) activity;
                if (guessWrite.rewardedAd.isReady()) guessWrite.retryAttempt = 0;
                break;
            case 4:
                PLayF1Circuits pLayF1Circuits = (PLayF1Circuits) activity;
                if (pLayF1Circuits.rewardedAd.isReady()) pLayF1Circuits.retryAttempt = 0;
                break;
            case 5:
                Play24HoursChampionsNumbers champions = (Play24HoursChampionsNumbers) activity;
                if (champions.rewardedAd.isReady()) champions.retryAttempt = 0;
                break;
            case 6:
                Play24HoursChampionsYears years = (Play24HoursChampionsYears) activity;
                if (years.rewardedAd.isReady()) years.retryAttempt = 0;
                break;
            case 7:
                Play24HoursManufacturer manufacturer = (Play24HoursManufacturer) activity;
                if (manufacturer.rewardedAd.isReady()) manufacturer.retryAttempt = 0;
                break;
            case 8:
                Play24HoursNationality nationality = (Play24HoursNationality) activity;
                if (nationality.rewardedAd.isReady()) nationality.retryAttempt = 0;
                break;
            case 9:
                PlayCarImage carImage = (PlayCarImage) activity;
                if (carImage.rewardedAd.isReady()) carImage.retryAttempt = 0;
                break;
            case 10:
                PlayCarModel carModel = (PlayCarModel) activity;
                if (carModel.rewardedAd.isReady()) carModel.retryAttempt = 0;
                break;
            case 11:
                PlayF1ChampionsNumbers f1Numbers = (PlayF1ChampionsNumbers) activity;
                if (f1Numbers.rewardedAd.isReady()) f1Numbers.retryAttempt = 0;
                break;
            case 12:
                PlayF1ChampionsYears f1Years = (PlayF1ChampionsYears) activity;
                if (f1Years.rewardedAd.isReady()) f1Years.retryAttempt = 0;
                break;
            case 13:
                PlayF1Questions f1Questions = (PlayF1Questions) activity;
                if (f1Questions.rewardedAd.isReady()) f1Questions.retryAttempt = 0;
                break;
            case 14:
                PlayFunFacts funFacts = (PlayFunFacts) activity;
                if (funFacts.rewardedAd.isReady()) funFacts.retryAttempt = 0;
                break;

            // Cases 15 to 24 follow the same pattern as the earlier ones. Only the cast type and
            // the local name change, and each keeps the isReady guard before resetting.
            case 15:
                PlayLevels playLevels = (PlayLevels) activity;
                if (playLevels.rewardedAd.isReady()) playLevels.retryAttempt = 0;
                break;
            case 16:
                PlayLevelsWrite playLevelsWrite = (PlayLevelsWrite) activity;
                if (playLevelsWrite.rewardedAd.isReady()) playLevelsWrite.retryAttempt = 0;
                break;
            case 17:
                PlayNoMistakes playNoMistakes = (PlayNoMistakes) activity;
                if (playNoMistakes.rewardedAd.isReady()) playNoMistakes.retryAttempt = 0;
                break;
            case 18:
                PlayNoMistakesWrite playNoMistakesWrite = (PlayNoMistakesWrite) activity;
                if (playNoMistakesWrite.rewardedAd.isReady()) playNoMistakesWrite.retryAttempt = 0;
                break;
            case 19:
                PlayQuestions playQuestions = (PlayQuestions) activity;
                if (playQuestions.rewardedAd.isReady()) playQuestions.retryAttempt = 0;
                break;
            case 20:
                PlayTeamDrivers playTeamDrivers = (PlayTeamDrivers) activity;
                if (playTeamDrivers.rewardedAd.isReady()) playTeamDrivers.retryAttempt = 0;
                break;
            case 21:
                PlayTime playTime = (PlayTime) activity;
                if (playTime.rewardedAd.isReady()) playTime.retryAttempt = 0;
                break;
            case 22:
                PlayTimeWrite playTimeWrite = (PlayTimeWrite) activity;
                if (playTimeWrite.rewardedAd.isReady()) playTimeWrite.retryAttempt = 0;
                break;
            case 23:
                PlayTrueFalse playTrueFalse = (PlayTrueFalse) activity;
                if (playTrueFalse.rewardedAd.isReady()) playTrueFalse.retryAttempt = 0;
                break;
            case 24:
                Unlimited unlimited = (Unlimited) activity;
                if (unlimited.rewardedAd.isReady()) unlimited.retryAttempt = 0;
                break;
            // Catches index 25 and any unexpected index, so an out-of-range value is handled as
            // UnlimitedWrite rather than being ignored.
            default:
                UnlimitedWrite unlimitedWrite = (UnlimitedWrite) activity;
                if (unlimitedWrite.rewardedAd.isReady()) unlimitedWrite.retryAttempt = 0;
        }
    }

    /**
     * Handles a failed load by raising the screen's retryAttempt and posting a retry task after a
     * delay derived from it. The counter is incremented before the delay is computed, so the first
     * failure already uses exponent 1. Worked values: attempt 1 gives 2^1 = 2 s = 2000 ms, attempt
     * 3 gives 8000 ms, attempt 6 gives 64000 ms, and attempt 9 still gives 2^min(6, 9) = 64000 ms.
     * The wait therefore never exceeds 64 seconds, however many failures pile up. adUnitId and
     * error are not read, so every kind of failure is treated alike.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Each branch grows a separate counter on its own activity, so repeated failures on one
        // screen never lengthen the waits on another.
        switch (screenIndex) {
            case 0:
                FreePlay freePlay = (FreePlay) activity;
                freePlay.retryAttempt++;
                // Math.pow returns a double, which is cast to long before TimeUnit converts
                // seconds to milliseconds. With the exponent capped at 6 the value is at most 64,
                // so the cast loses nothing and the product stays far from overflow.
                long delay = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, freePlay.retryAttempt))));
                // new Handler() with no Looper argument binds to the Looper of the calling thread.
                // This callback must therefore run on a thread that has one, such as the main
                // thread, or Android throws when the Handler is built. The posted ActivityHolder
                // receives this listener and an integer, and it runs once after the delay.
                new Handler().postDelayed(new ActivityHolder(this, 0), delay);
                break;
            case 1:
                FreePlayWrite freePlayWrite = (FreePlayWrite) activity;
                freePlayWrite.retryAttempt++;
                long delayWrite = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, freePlayWrite.retryAttempt))));
                // Case 1 passes 3, not 1, to ActivityHolder. The integer given to each task does
                // not equal screenIndex and cannot be derived from the case label, so it must be
                // kept exactly as written when a screen is added or moved.
                new Handler().postDelayed(new ActivityHolder(this, 3), delayWrite);
                break;
            case 2:
                GuessTheBrandCountry guess = (GuessTheBrandCountry) activity;
                guess.retryAttempt++;
                // After two failures on this screen, retryAttempt is 2, giving 2^2 = 4 seconds, or
                // 4000 ms, before the posted task runs.
                long delayGuess = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, guess.retryAttempt))));
                new Handler().postDelayed(new ActivityHolder(this, 5), delayGuess);
                break;
            case 3:
                GuessTheBrandCountryWrite guessWrite = (GuessTheBrandCountryWrite) activity;
                guessWrite.retryAttempt++;
                long delayGuessWrite = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, guessWrite.retryAttempt))));
                // Case 3 passes 8. The integers handed to ActivityHolder rise through 0, 3, 5, 8,
                // 12, 14 and onward in steps that are not uniform, and no two cases share one.
                new Handler().postDelayed(new ActivityHolder(this, 8), delayGuessWrite);
                break;

            case 4:
                PLayF1Circuits pLayF1Circuits = (PLayF1Circuits) activity;
                pLayF1Circuits.retryAttempt++;
                // With retryAttempt at 5 this gives 2^5 = 32 s = 32000 ms, one step below the cap.
                // The next failure reaches 64000 ms and stays there.
                long delayPLayF1Circuits = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, pLayF1Circuits.retryAttempt))));
                // Case 4 jumps from 8 to 12. The gap is not filled by any other case's argument,
                // so the value cannot be inferred from its neighbours.
                new Handler().postDelayed(new ActivityHolder(this, 12), delayPLayF1Circuits);
                break;
            case 5:
                Play24HoursChampionsNumbers champions = (Play24HoursChampionsNumbers) activity;
                champions.retryAttempt++;
                long delayChampions = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, champions.retryAttempt))));
                new Handler().postDelayed(new ActivityHolder(this, 14), delayChampions);
                break;
            case 6:
                Play24HoursChampionsYears years = (Play24HoursChampionsYears) activity;
                years.retryAttempt++;
                long delayYears = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, years.retryAttempt))));
                new Handler().postDelayed(new ActivityHolder(this, 16), delayYears);
                break;
            case 7:
                Play24HoursManufacturer manufacturer = (Play24HoursManufacturer) activity;
                manufacturer.retryAttempt++;
                long delayManufacturer = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, manufacturer.retryAttempt))));
                new Handler().postDelayed(new ActivityHolder(this, 18), delayManufacturer);
                break;
            case 8:
                Play24HoursNationality nationality = (Play24HoursNationality) activity;
                nationality.retryAttempt++;
                long delayNationality = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, nationality.retryAttempt))));
                new Handler().postDelayed(new ActivityHolder(this, 20), delayNationality);
                break;
            case 9:
                PlayCarImage carImage = (PlayCarImage) activity;
                carImage.retryAttempt++;
                long delayCarImage = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, carImage.retryAttempt))));
                new Handler().postDelayed(new ActivityHolder(this, 22), delayCarImage);
                break;
            case 10:
                PlayCarModel carModel = (PlayCarModel) activity;
                carModel.retryAttempt++;
                long delayCarModel = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, carModel.retryAttempt))));
                new Handler().postDelayed(new ActivityHolder(this, 24), delayCarModel);
                break;
            case 11:
                PlayF1ChampionsNumbers f1Numbers = (PlayF1ChampionsNumbers) activity;
                f1Numbers.retryAttempt++;
                long delayF1Numbers = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, f1Numbers.retryAttempt))));
                // Case 11 passes 26. ActivityHolder receives 26 here and 28 in case 12, the last
                // two ActivityHolder cases before the switch to another task type.
                new Handler().postDelayed(new ActivityHolder(this, 26), delayF1Numbers);
                break;
            case 12:
                PlayF1ChampionsYears f1Years = (PlayF1ChampionsYears) activity;
                f1Years.retryAttempt++;
                long delayF1Years = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, f1Years.retryAttempt))));
                new Handler().postDelayed(new ActivityHolder(this, 28), delayF1Years);
                break;
            case 13:
                PlayF1Questions f1Questions = (PlayF1Questions) activity;
                f1Questions.retryAttempt++;
                long delayF1Questions = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, f1Questions.retryAttempt))));
                // From screen 13 onward the retry is posted as an AdLoaderRunnable instead of an
                // ActivityHolder. Its second argument restarts from 0. The default branch uses a third
                // type, UnlimitedRetryTask. The task type and argument must be changed together
                // with the case.
                new Handler().postDelayed(new AdLoaderRunnable(this, 0), delayF1Questions);
                break;
            case 14:
                PlayFunFacts funFacts = (PlayFunFacts) activity;
                funFacts.retryAttempt++;
                long delayFunFacts = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, funFacts.retryAttempt))));
                // Case 14 gives AdLoaderRunnable the same integer, 3, that case 1 gives
                // ActivityHolder. The two task types are different classes, so an integer
                // identifies a screen only together with its task type.
                new Handler().postDelayed(new AdLoaderRunnable(this, 3), delayFunFacts);
                break;
            case 15:
                PlayLevels playLevels = (PlayLevels) activity;
                playLevels.retryAttempt++;
                long delayPlayLevels = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, playLevels.retryAttempt))));
                // Among the AdLoaderRunnable cases the integers run 0, 3, 4, 7, 8, 11, 12, 14, 17,
                // 19, 21, 27, all distinct but unevenly spaced. Each must stay paired with its
                // case.
                new Handler().postDelayed(new AdLoaderRunnable(this, 4), delayPlayLevels);
                break;
            case 16:
                PlayLevelsWrite playLevelsWrite = (PlayLevelsWrite) activity;
                playLevelsWrite.retryAttempt++;
                long delayPlayLevelsWrite = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, playLevelsWrite.retryAttempt))));
                new Handler().postDelayed(new AdLoaderRunnable(this, 7), delayPlayLevelsWrite);
                break;
            case 17:
                PlayNoMistakes playNoMistakes = (PlayNoMistakes) activity;
                playNoMistakes.retryAttempt++;
                long delayPlayNoMistakes = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, playNoMistakes.retryAttempt))));
                new Handler().postDelayed(new AdLoaderRunnable(this, 8), delayPlayNoMistakes);
                break;
            case 18:
                PlayNoMistakesWrite playNoMistakesWrite = (PlayNoMistakesWrite) activity;
                playNoMistakesWrite.retryAttempt++;
                long delayPlayNoMistakesWrite = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, playNoMistakesWrite.retryAttempt))));
                new Handler().postDelayed(new AdLoaderRunnable(this, 11), delayPlayNoMistakesWrite);
                break;
            case 19:
                PlayQuestions playQuestions = (PlayQuestions) activity;
                playQuestions.retryAttempt++;
                long delayPlayQuestions = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, playQuestions.retryAttempt))));
                new Handler().postDelayed(new AdLoaderRunnable(this, 12), delayPlayQuestions);
                break;
            case 20:
                PlayTeamDrivers playTeamDrivers = (PlayTeamDrivers) activity;
                playTeamDrivers.retryAttempt++;
                long delayPlayTeamDrivers = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, playTeamDrivers.retryAttempt))));
                new Handler().postDelayed(new AdLoaderRunnable(this, 14), delayPlayTeamDrivers);
                break;
            case 21:
                PlayTime playTime = (PlayTime) activity;
                playTime.retryAttempt++;
                long delayPlayTime = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, playTime.retryAttempt))));
                new Handler().postDelayed(new AdLoaderRunnable(this, 17), delayPlayTime);
                break;
            case 22:
                PlayTimeWrite playTimeWrite = (PlayTimeWrite) activity;
                playTimeWrite.retryAttempt++;
                long delayPlayTimeWrite = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, playTimeWrite.retryAttempt))));
                new Handler().postDelayed(new AdLoaderRunnable(this, 19), delayPlayTimeWrite);
                break;
            case 23:
                PlayTrueFalse playTrueFalse = (PlayTrueFalse) activity;
                playTrueFalse.retryAttempt++;
                long delayPlayTrueFalse = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, playTrueFalse.retryAttempt))));
                new Handler().postDelayed(new AdLoaderRunnable(this, 21), delayPlayTrueFalse);
                break;
            case 24:
                Unlimited unlimited = (Unlimited) activity;
                unlimited.retryAttempt++;
                long delayUnlimited = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, unlimited.retryAttempt))));
                // Case 24 passes 27, the largest integer given to AdLoaderRunnable. The counter
                // arithmetic above it is the same as in every other case.
                new Handler().postDelayed(new AdLoaderRunnable(this, 27), delayUnlimited);
                break;
            default:
                // The default branch also serves any index outside 0 to 24. Its counter lives on
                // the UnlimitedWrite activity and follows the same capped exponent.
                UnlimitedWrite unlimitedWrite = (UnlimitedWrite) activity;
                unlimitedWrite.retryAttempt++;
                long delayUnlimitedWrite = TimeUnit.SECONDS.toMillis((long) (Math.pow(2, Math.min(6, unlimitedWrite.retryAttempt))));
                // After the delay this posts an UnlimitedRetryTask with 0. The delay formula is
                // unchanged, so the longest wait is still 64000 ms.
                new Handler().postDelayed(new UnlimitedRetryTask(this, 0), delayUnlimitedWrite);
        }
    }

    /**
     * Handles a rewarded ad that could not be shown by requesting a new load at once, without a
     * delay and without touching retryAttempt. If that load then fails and this listener is the
     * one registered on the ad, onAdLoadFailed applies backoff starting from the counter's current
     * value.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Every branch reads the ad field into a local, tests it for null and only then calls
        // loadAd. A screen whose ad object was never created is therefore skipped silently.
        switch (screenIndex) {
            case 0:
                // Reading the field once means the null test and the loadAd call use the same
                // reference.
                MaxRewardedAd freePlayAd = ((FreePlay) activity).rewardedAd;
                if (freePlayAd != null) freePlayAd.loadAd();
                break;
            case 1:
                MaxRewardedAd freePlayWriteAd = ((FreePlayWrite) activity).rewardedAd;
                if (freePlayWriteAd != null) freePlayWriteAd.loadAd();
                break;
            case 2:
                MaxRewardedAd guessAd = ((GuessTheBrandCountry) activity).rewardedAd;
                if (guessAd != null) guessAd.loadAd();
                break;
            case 3:
                MaxRewardedAd guessWriteAd = ((GuessTheBrandCountryWrite) activity).rewardedAd;
                if (guessWriteAd != null) guessWriteAd.loadAd();
                break;
            case 4:
                MaxRewardedAd pLayF1CircuitsAd = ((PLayF1Circuits) activity).rewardedAd;
                if (pLayF1CircuitsAd != null) pLayF1CircuitsAd.loadAd();
                break;
            case 5:
                MaxRewardedAd champions = ((Play24HoursChampionsNumbers) activity).rewardedAd;
                if (champions != null) champions.loadAd();
                break;
            case 6:
                MaxRewardedAd years = ((Play24HoursChampionsYears) activity).rewardedAd;
                if (years != null) years.loadAd();
                break;
            case 7:
                MaxRewardedAd manufacturer = ((Play24HoursManufacturer) activity).rewardedAd;
                if (manufacturer != null) manufacturer.loadAd();
                break;
            case 8:
                MaxRewardedAd nationality = ((Play24HoursNationality) activity).rewardedAd;
                if (nationality != null) nationality.loadAd();
                break;
            case 9:
                MaxRewardedAd carImage = ((PlayCarImage) activity).rewardedAd;
                if (carImage != null) carImage.loadAd();
                break;
            case 10:
                MaxRewardedAd carModel = ((PlayCarModel) activity).rewardedAd;
                if (carModel != null) carModel.loadAd();
                break;
            case 11:
                MaxRewardedAd f1Numbers = ((PlayF1ChampionsNumbers) activity).rewardedAd;
                if (f1Numbers != null) f1Numbers.loadAd();
                break;
            case 12:
                MaxRewardedAd f1Years = ((PlayF1ChampionsYears) activity).rewardedAd;
                if (f1Years != null) f1Years.loadAd();
                break;
            case 13:
                MaxRewardedAd f1Questions = ((PlayF1Questions) activity).rewardedAd;
                if (f1Questions != null) f1Questions.loadAd();
                break;
            case 14:
                MaxRewardedAd funFacts = ((PlayFunFacts) activity).rewardedAd;
                if (funFacts != null) funFacts.loadAd();
                break;
            case 15:
                MaxRewardedAd playLevels = ((PlayLevels) activity).rewardedAd;
                if (playLevels != null) playLevels.loadAd();
                break;
            case 16:
                MaxRewardedAd playLevelsWrite = ((PlayLevelsWrite) activity).rewardedAd;
                if (playLevelsWrite != null) playLevelsWrite.loadAd();
                break;
            case 17:
                MaxRewardedAd playNoMistakesAd = ((PlayNoMistakes) activity).rewardedAd;
                if (playNoMistakesAd != null) playNoMistakesAd.loadAd();
                break;

            // Cases 18 to 24 and the default repeat the same guarded reload. The only difference
            // is the activity class each one casts to.
            case 18:
                MaxRewardedAd playNoMistakesWriteAd = ((PlayNoMistakesWrite) activity).rewardedAd;
                if (playNoMistakesWriteAd != null) playNoMistakesWriteAd.loadAd();
                break;

            case 19:
                MaxRewardedAd playQuestionsAd = ((PlayQuestions) activity).rewardedAd;
                if (playQuestionsAd != null) playQuestionsAd.loadAd();
                break;
            case 20:
                MaxRewardedAd playTeamDriversAd = ((PlayTeamDrivers) activity).rewardedAd;
                if (playTeamDriversAd != null) playTeamDriversAd.loadAd();
                break;
            case 21:
                MaxRewardedAd playTimeAd = ((PlayTime) activity).rewardedAd;
                if (playTimeAd != null) playTimeAd.loadAd();
                break;
            case 22:
                MaxRewardedAd playTimeWriteAd = ((PlayTimeWrite) activity).rewardedAd;
                if (playTimeWriteAd != null) playTimeWriteAd.loadAd();
                break;
            case 23:
                MaxRewardedAd playTrueFalseAd = ((PlayTrueFalse) activity).rewardedAd;
                if (playTrueFalseAd != null) playTrueFalseAd.loadAd();
                break;
            case 24:
                MaxRewardedAd unlimitedAd = ((Unlimited) activity).rewardedAd;
                if (unlimitedAd != null) unlimitedAd.loadAd();
                break;
            default:
                MaxRewardedAd unlimitedWriteAd = ((UnlimitedWrite) activity).rewardedAd;
                if (unlimitedWriteAd != null) unlimitedWriteAd.loadAd();
        }
    }

    /**
     * Showing an ad needs no bookkeeping here, because reloading is done when the ad is hidden.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    /**
     * Requests the next ad as soon as the current one is dismissed, so a fresh ad can load while
     * the player carries on. The switch matches onAdDisplayFailed case for case, with the same
     * null guard and no change to retryAttempt. Whether a reward was earned does not matter here,
     * because onUserRewarded handles rewards separately.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        // The reload goes to the same rewardedAd field that onAdLoaded later checks with isReady.
        // A successful reload after hiding therefore also resets that screen's counter.
        switch (screenIndex) {
            case 0:
                MaxRewardedAd freePlayAd = ((FreePlay) activity).rewardedAd;
                if (freePlayAd != null) freePlayAd.loadAd();
                break;
            case 1:
                MaxRewardedAd freePlayWriteAd = ((FreePlayWrite) activity).rewardedAd;
                if (freePlayWriteAd != null) freePlayWriteAd.loadAd();
                break;
            case 2:
                MaxRewardedAd guessAd = ((GuessTheBrandCountry) activity).rewardedAd;
                if (guessAd != null) guessAd.loadAd();
                break;
            case 3:
                MaxRewardedAd guessWriteAd = ((GuessTheBrandCountryWrite) activity).rewardedAd;
                if (guessWriteAd != null) guessWriteAd.loadAd();
                break;
            case 4:
                MaxRewardedAd pLayF1Circuits = ((PLayF1Circuits) activity).rewardedAd;
                if (pLayF1Circuits != null) pLayF1Circuits.loadAd();
                break;
            case 5:
                MaxRewardedAd champions = ((Play24HoursChampionsNumbers) activity).rewardedAd;
                if (champions != null) champions.loadAd();
                break;
            case 6:
                MaxRewardedAd years = ((Play24HoursChampionsYears) activity).rewardedAd;
                if (years != null) years.loadAd();
                break;
            case 7:
                MaxRewardedAd manufacturer = ((Play24HoursManufacturer) activity).rewardedAd;
                if (manufacturer != null) manufacturer.loadAd();
                break;
            case 8:
                MaxRewardedAd nationality = ((Play24HoursNationality) activity).rewardedAd;
                if (nationality != null) nationality.loadAd();
                break;
            case 9:
                MaxRewardedAd carImage = ((PlayCarImage) activity).rewardedAd;
                if (carImage != null) carImage.loadAd();
                break;
            case 10:
                MaxRewardedAd carModel = ((PlayCarModel) activity).rewardedAd;
                if (carModel != null) carModel.loadAd();
                break;
            case 11:
                MaxRewardedAd f1Numbers = ((PlayF1ChampionsNumbers) activity).rewardedAd;
                if (f1Numbers != null) f1Numbers.loadAd();
                break;
            case 12:
                MaxRewardedAd f1Years = ((PlayF1ChampionsYears) activity).rewardedAd;
                if (f1Years != null) f1Years.loadAd();
                break;
            case 13:
                MaxRewardedAd f1Questions = ((PlayF1Questions) activity).rewardedAd;
                if (f1Questions != null) f1Questions.loadAd();
                break;
            case 14:
                MaxRewardedAd funFacts = ((PlayFunFacts) activity).rewardedAd;
                if (funFacts != null) funFacts.loadAd();
                break;
            case 15:
                MaxRewardedAd playLevels = ((PlayLevels) activity).rewardedAd;
                if (playLevels != null) playLevels.loadAd();
                break;
            case 16:
                MaxRewardedAd playLevelsWrite = ((PlayLevelsWrite) activity).rewardedAd;
                if (playLevelsWrite != null) playLevelsWrite.loadAd();
                break;
            case 17:
                MaxRewardedAd playNoMistakesAd = ((PlayNoMistakes) activity).rewardedAd;
                if (playNoMistakesAd != null) playNoMistakesAd.loadAd();
                break;

            case 18:
                MaxRewardedAd playNoMistakesWriteAd = ((PlayNoMistakesWrite) activity).rewardedAd;
                if (playNoMistakesWriteAd != null) playNoMistakesWriteAd.loadAd();
                break;

            case 19:
                MaxRewardedAd playQuestionsAd = ((PlayQuestions) activity).rewardedAd;
                if (playQuestionsAd != null) playQuestionsAd.loadAd();
                break;
            case 20:
                MaxRewardedAd playTeamDriversAd = ((PlayTeamDrivers) activity).rewardedAd;
                if (playTeamDriversAd != null) playTeamDriversAd.loadAd();
                break;
            case 21:
                MaxRewardedAd playTimeAd = ((PlayTime) activity).rewardedAd;
                if (playTimeAd != null) playTimeAd.loadAd();
                break;

            case 22:
                MaxRewardedAd playTimeWriteAd = ((PlayTimeWrite) activity).rewardedAd;
                if (playTimeWriteAd != null) playTimeWriteAd.loadAd();
                break;
            case 23:
                MaxRewardedAd playTrueFalseAd = ((PlayTrueFalse) activity).rewardedAd;
                if (playTrueFalseAd != null) playTrueFalseAd.loadAd();
                break;

            // Case 24 and the default are the last two branches. As everywhere else in this
            // method, the ad is reloaded only when the field is non-null.
            case 24:
                MaxRewardedAd unlimitedAd = ((Unlimited) activity).rewardedAd;
                if (unlimitedAd != null) unlimitedAd.loadAd();
                break;
            default:
                MaxRewardedAd unlimitedWriteAd = ((UnlimitedWrite) activity).rewardedAd;
                if (unlimitedWriteAd != null) unlimitedWriteAd.loadAd();
        }
    }

    /**
     * Clicks are ignored, and no state changes on any screen.
     */
    @Override
    public void onAdClicked(MaxAd ad) {
    }

    /**
     * Grants the reward for the screen that showed the ad. Every branch adds 10 to the activity's
     * hints field, then passes the new total, a fresh StringBuilder and the screen's hint label to
     * HintTextFormatter.appendAndSetText, and finally saves the total with putInt("hints", ...).
     * The MaxReward argument is never read, so the grant is always 10 whatever the network
     * reports. Example: hints 4 becomes 14, the label call receives 14 and 14 is stored.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // The key "hints" is the same string in every branch. Screens whose preference fields
        // point at the same preferences file therefore share one total, and a reward on one screen
        // is visible to the others when they read it.
        switch (screenIndex) {
            case 0:
                // Every reward, in every branch, is logged at error level under the tag "Test".
                Log.e("Test", "Rewarded video completed!");
                FreePlay freePlay = (FreePlay) activity;
                // The field is raised first so that the label and the stored value both use the
                // new total. Saving before the addition would persist the old count.
                freePlay.hints = freePlay.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), freePlay.hints, freePlay.hintsLabel);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. A read in the same process therefore sees the new total even before
                // the file write finishes.
                freePlay.prefs.edit().putInt("hints", freePlay.hints).apply();
                break;
            case 1:
                Log.e("Test", "Rewarded video completed!");
                FreePlayWrite freePlayWrite = (FreePlayWrite) activity;
                freePlayWrite.hints = freePlayWrite.hints + 10;
                // FreePlayWrite calls its label hintsText and its preferences preferences. Field
                // names differ from screen to screen, so renaming a field on one activity breaks
                // only that activity's branch here.
                HintTextFormatter.appendAndSetText(new StringBuilder(), freePlayWrite.hints, freePlayWrite.hintsText);
                freePlayWrite.preferences.edit().putInt("hints", freePlayWrite.hints).apply();
                break;
            case 2:
                Log.e("Test", "Rewarded video completed!");
                GuessTheBrandCountry guess = (GuessTheBrandCountry) activity;
                guess.hints = guess.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), guess.hints, guess.hintsLabel);
                guess.prefs.edit().putInt("hints", guess.hints).apply();
                break;
            case 3:
                Log.e("Test", "Rewarded video completed!");
                GuessTheBrandCountryWrite guessWrite = (GuessTheBrandCountryWrite) activity;
                guessWrite.hints = guessWrite.hints + 10;
                // GuessTheBrandCountryWrite uses hintsTextView for its label and preferences for
                // storage, unlike the prefs and hintsLabel used in case 2.
                HintTextFormatter.appendAndSetText(new StringBuilder(), guessWrite.hints, guessWrite.hintsTextView);
                guessWrite.preferences.edit().putInt("hints", guessWrite.hints).apply();
                break;
            case 4:
                Log.e("Test", "Rewarded video completed!");
                PLayF1Circuits pLayF1Circuits = (PLayF1Circuits) activity;
                pLayF1Circuits.hints = pLayF1Circuits.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), pLayF1Circuits.hints, pLayF1Circuits.hintsLabel);
                pLayF1Circuits.prefs.edit().putInt("hints", pLayF1Circuits.hints).apply();
                break;
            case 5:
                Log.e("Test", "Rewarded video completed!");
                Play24HoursChampionsNumbers champions = (Play24HoursChampionsNumbers) activity;
                champions.hints = champions.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), champions.hints, champions.hintsLabel);
                champions.prefs.edit().putInt("hints", champions.hints).apply();
                break;
            case 6:
                Log.e("Test", "Rewarded video completed!");
                Play24HoursChampionsYears years = (Play24HoursChampionsYears) activity;
                years.hints = years.hints + 10;
                // Play24HoursChampionsYears shows its count in hintsView, while the stored key
                // stays "hints".
                HintTextFormatter.appendAndSetText(new StringBuilder(), years.hints, years.hintsView);
                years.prefs.edit().putInt("hints", years.hints).apply();
                break;
            case 7:
                Log.e("Test", "Rewarded video completed!");
                Play24HoursManufacturer manufacturer = (Play24HoursManufacturer) activity;
                manufacturer.hints = manufacturer.hints + 10;
                // Play24HoursManufacturer names its label hintView in the singular. The same
                // spelling appears only in case 20's PlayTeamDrivers.
                HintTextFormatter.appendAndSetText(new StringBuilder(), manufacturer.hints, manufacturer.hintView);
                manufacturer.prefs.edit().putInt("hints", manufacturer.hints).apply();
                break;
            case 8:
                Log.e("Test", "Rewarded video completed!");
                Play24HoursNationality nationality = (Play24HoursNationality) activity;
                nationality.hints = nationality.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), nationality.hints, nationality.hintsView);
                // Play24HoursNationality stores through preferences rather than prefs, so this
                // branch must follow that activity's own field name.
                nationality.preferences.edit().putInt("hints", nationality.hints).apply();
                break;
            case 9:
                Log.e("Test", "Rewarded video completed!");
                PlayCarImage carImage = (PlayCarImage) activity;
                carImage.hints = carImage.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), carImage.hints, carImage.hintsTextView);
                carImage.preferences.edit().putInt("hints", carImage.hints).apply();
                break;
            case 10:
                Log.e("Test", "Rewarded video completed!");
                PlayCarModel carModel = (PlayCarModel) activity;
                carModel.hints = carModel.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), carModel.hints, carModel.hintsView);
                // PlayCarModel stores through sharedPreferences. The key is still "hints", so the
                // saved value has the same meaning as in the branches that use prefs.
                carModel.sharedPreferences.edit().putInt("hints", carModel.hints).apply();
                break;
            case 11:
                Log.e("Test", "Rewarded video completed!");
                PlayF1ChampionsNumbers f1Numbers = (PlayF1ChampionsNumbers) activity;
                f1Numbers.hints = f1Numbers.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), f1Numbers.hints, f1Numbers.hintsLabel);
                f1Numbers.prefs.edit().putInt("hints", f1Numbers.hints).apply();
                break;
            case 12:
                Log.e("Test", "Rewarded video completed!");
                PlayF1ChampionsYears f1Years = (PlayF1ChampionsYears) activity;
                f1Years.hints = f1Years.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), f1Years.hints, f1Years.hintsLabel);
                f1Years.prefs.edit().putInt("hints", f1Years.hints).apply();
                break;
            case 13:
                Log.e("Test", "Rewarded video completed!");
                PlayF1Questions f1Questions = (PlayF1Questions) activity;
                f1Questions.hints = f1Questions.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), f1Questions.hints, f1Questions.hintsLabel);
                f1Questions.prefs.edit().putInt("hints", f1Questions.hints).apply();
                break;
            case 14:
                Log.e("Test", "Rewarded video completed!");
                PlayFunFacts funFacts = (PlayFunFacts) activity;
                funFacts.hints = funFacts.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), funFacts.hints, funFacts.txtHints);
                // PlayFunFacts names its label txtHints and its preferences prefsFile, the only
                // screen using these names.
                funFacts.prefsFile.edit().putInt("hints", funFacts.hints).apply();
                break;
            case 15:
                Log.e("Test", "Rewarded video completed!");
                PlayLevels playLevels = (PlayLevels) activity;
                playLevels.hints = playLevels.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), playLevels.hints, playLevels.hintsLabel);
                playLevels.prefs.edit().putInt("hints", playLevels.hints).apply();
                break;
            case 16:
                Log.e("Test", "Rewarded video completed!");
                PlayLevelsWrite playLevelsWrite = (PlayLevelsWrite) activity;
                playLevelsWrite.hints = playLevelsWrite.hints + 10;
                // PlayLevelsWrite pairs hintsText with prefs. The label and the preference field
                // names vary independently from screen to screen.
                HintTextFormatter.appendAndSetText(new StringBuilder(), playLevelsWrite.hints, playLevelsWrite.hintsText);
                playLevelsWrite.prefs.edit().putInt("hints", playLevelsWrite.hints).apply();
                break;
            case 17:
                Log.e("Test", "Rewarded video completed!");
                PlayNoMistakes playNoMistakes = (PlayNoMistakes) activity;
                playNoMistakes.hints = playNoMistakes.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), playNoMistakes.hints, playNoMistakes.hintsLabel);
                playNoMistakes.prefs.edit().putInt("hints", playNoMistakes.hints).apply();
                break;
            case 18:
                Log.e("Test", "Rewarded video completed!");
                PlayNoMistakesWrite playNoMistakesWrite = (PlayNoMistakesWrite) activity;
                playNoMistakesWrite.hints = playNoMistakesWrite.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), playNoMistakesWrite.hints, playNoMistakesWrite.hintsText);
                playNoMistakesWrite.prefs.edit().putInt("hints", playNoMistakesWrite.hints).apply();
                break;
            case 19:
                Log.e("Test", "Rewarded video completed!");
                PlayQuestions playQuestions = (PlayQuestions) activity;
                playQuestions.hints = playQuestions.hints + 10;
                // PlayQuestions updates hintsTextView. The StringBuilder passed in is new on every
                // call, so no text carries over from an earlier reward.
                HintTextFormatter.appendAndSetText(new StringBuilder(), playQuestions.hints, playQuestions.hintsTextView);
                playQuestions.prefs.edit().putInt("hints", playQuestions.hints).apply();
                break;
            case 20:
                Log.e("Test", "Rewarded video completed!");
                PlayTeamDrivers playTeamDrivers = (PlayTeamDrivers) activity;
                playTeamDrivers.hints = playTeamDrivers.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), playTeamDrivers.hints, playTeamDrivers.hintView);
                playTeamDrivers.prefs.edit().putInt("hints", playTeamDrivers.hints).apply();
                break;
            case 21:
                Log.e("Test", "Rewarded video completed!");
                PlayTime playTime = (PlayTime) activity;
                playTime.hints = playTime.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), playTime.hints, playTime.hintsText);
                playTime.prefs.edit().putInt("hints", playTime.hints).apply();
                break;
            case 22:
                Log.e("Test", "Rewarded video completed!");
                PlayTimeWrite playTimeWrite = (PlayTimeWrite) activity;
                playTimeWrite.hints = playTimeWrite.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), playTimeWrite.hints, playTimeWrite.hintsTextView);
                playTimeWrite.prefs.edit().putInt("hints", playTimeWrite.hints).apply();
                break;
            case 23:
                Log.e("Test", "Rewarded video completed!");
                PlayTrueFalse playTrueFalse = (PlayTrueFalse) activity;
                playTrueFalse.hints = playTrueFalse.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), playTrueFalse.hints, playTrueFalse.hintsTextView);
                playTrueFalse.prefs.edit().putInt("hints", playTrueFalse.hints).apply();
                break;
            case 24:
                Log.e("Test", "Rewarded video completed!");
                Unlimited unlimited = (Unlimited) activity;
                unlimited.hints = unlimited.hints + 10;
                // For Unlimited, a player with 0 hints ends with 10, shown in hintsText and saved
                // under "hints".
                HintTextFormatter.appendAndSetText(new StringBuilder(), unlimited.hints, unlimited.hintsText);
                unlimited.prefs.edit().putInt("hints", unlimited.hints).apply();
                break;
            default:
                Log.e("Test", "Rewarded video completed!");
                UnlimitedWrite unlimitedWrite = (UnlimitedWrite) activity;
                unlimitedWrite.hints = unlimitedWrite.hints + 10;
                HintTextFormatter.appendAndSetText(new StringBuilder(), unlimitedWrite.hints, unlimitedWrite.hintsTextView);
                // The default branch, for index 25 or any unexpected index, saves through
                // UnlimitedWrite's sharedPreferences field after updating hintsTextView.
                unlimitedWrite.sharedPreferences.edit().putInt("hints", unlimitedWrite.hints).apply();
        }
    }
}
