/*
 * Handles the first main dyn read that CheckSoftwareVersionStep.doStart requests. It picks the
 * update path from the transcoder type, the software version and the streaming state. Old versions
 * go to a service call; for external transcoders, ServiceCallListener starts the update when that
 * call succeeds. Otherwise the streaming state selects one of these: start the update, reboot,
 * re-check later, complete or fail. Any timer it creates is stored in the step's timeoutTimer. A
 * failed read, an unknown transcoder type or an unexpected state sets status None and fails the
 * step.
 */
package unnamed;

import com.torvatro.android.streaming.schema.MainDyn;

class MainDynListener extends TranscoderResponseHandler<MainDynResponse>{
    final CheckSoftwareVersionStep owner;

    MainDynListener(CheckSoftwareVersionStep owner) {
        this.owner = owner;

    }

    @Override
    public void onSuccess(MainDynResponse response) {
        handleMainDyn(response);
    }

    @Override
    public void onFailure(MainDynResponse response) {
        handleMainDynFailure(response);


    }

    public void handleMainDyn(MainDynResponse meta) {
        MainDyn mainDyn = meta.getMainDyn();
        if (this.owner.transcoderType == TranscoderType.ExternalTranscoder) {
           // && binds tighter than ||, so a version is old when majorVersion is below 2, or when
           // majorVersion is null and version is below 6. Examples: major 1 is old; major null
           // with version 5 is old; major 2 is not; major and version both null is not.
           if (mainDyn.getMajorVersion() != null && mainDyn.getMajorVersion() < 2 || (mainDyn.getMajorVersion() == null && mainDyn.getVersion() != null && mainDyn.getVersion() < 6)) {
                owner.checkTranscoderVersion();
            } else {
                switch (TranscoderUtils.getStreamingState(mainDyn)) {
                    case 0:
                        // State 0 waits 30 s before re-checking. The 12 s ticks are unused.
                        owner.timeoutTimer = new ExternalRetryTimer(this, 30000, 12000);
                        owner.timeoutTimer.start();
                        break;

                    case 1:
                        owner.startUpdate(owner.transcoderType);
                        break;

                    case 2:
                        owner.finishWithReboot();
                        break;
                    case 3:
                        // This path both requests a restart and schedules a re-check in 30 s. If
                        // the restart succeeds before then, RestartListener cancels this
                        // RebootWaitTimer and replaces it; otherwise the re-check sends the
                        // version service call.
                        if (mainDyn.getSwUpdateStatus() == 10) {
                            owner.finishWithReboot();
                            owner.timeoutTimer = new RebootWaitTimer(this, 30000, 12000);
                            owner.timeoutTimer.start();
                        } else {
                            owner.checkTranscoderVersion();
                        }
                        break;
                    case 6:
                        owner.notifyComplete();
                        break;
                    // State 7 sets status ThermalShutdown and only reports progress, so the step
                    // is neither completed nor failed.
                    case 7:
                        owner.status = UpdateState.ThermalShutdown.getCode();
                        owner.notifyInProgress();
                        AppLogger.logInfo("CheckSoftwareVersionStep", "Streaming State THERMAL_SHUTDOWN");
                        break;
                    // States 4 and 5, like 6, complete the step on external transcoders.
                    case 4:
                        owner.notifyComplete();
                        break;
                    case 5:
                        owner.notifyComplete();
                        break;
                    default:
                        owner.status = UpdateState.None.getCode();
                        owner.notifyFailed();
                        AppLogger.logInfo("CheckSoftwareVersionStep", "Such Streaming State is not expected for current state ");
                }


            }
        }
        else
        {
            if (this.owner.transcoderType == TranscoderType.EmbeddedTranscoder) {
                   if (mainDyn.getMajorVersion() != null && mainDyn.getMajorVersion() < 2 || (mainDyn.getMajorVersion() == null && mainDyn.getVersion() != null && mainDyn.getVersion() < 6)) {
                    owner.sendServiceCall(CallType.DAILY, owner.transcoderName, owner.scanner);
                } else {
                    // Embedded states: 1 updates, 2 reboots, 3 reboots or falls back to the daily call,
                    // and 6 completes. Every other state fails here, including 4, 5 and 7, which
                    // the external branch accepts.
                    switch (TranscoderUtils.getStreamingState(mainDyn)) {
                        case 1:
                            owner.startUpdate(owner.transcoderType);
                            break;

                        case 2:
                            owner.finishWithReboot();
                            break;
                        case 3:
                            if (mainDyn.getSwUpdateStatus() == 10) {
                                owner.finishWithReboot();
                            } else {
                                owner.sendServiceCall(CallType.DAILY, owner.transcoderName, owner.scanner);
                            }
                            break;

                        case 6:
                            owner.notifyComplete();
                            break;

                        default:
                            owner.status = UpdateState.None.getCode();
                            AppLogger.logInfo("CheckSoftwareVersionStep", "Such Streaming State is not expected for current step ");
                            owner.notifyFailed();
                    }

                }

            } else {
                // A type that is neither external nor embedded cannot be handled and fails the
                // step.
                owner.status = UpdateState.None.getCode();
                owner.notifyFailed();
                AppLogger.logInfo("CheckSoftwareVersionStep", "Unknown transcoder type ");
            }
        }
    }

    /**
     * Any failed read sets status None and fails the step; no retry is made.
     */
    public void handleMainDynFailure(MainDynResponse response) {
        owner.status = UpdateState.None.getCode();
        owner.notifyFailed();
        AppLogger.logInfo("CheckSoftwareVersionStep", "MainDyn request failed");
    }
}
