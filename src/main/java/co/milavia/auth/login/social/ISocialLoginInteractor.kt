package co.`milavia`.auth.login.social

import co.`milavia`.auth.login.ILoginInteractor

/** Logs in through a social network. */
interface ISocialLoginInteractor : ILoginInteractor
