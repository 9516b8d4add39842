package mobi.garlavel.jobs.work

import android.content.Context
import androidx.room.RoomDatabase
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import mobi.garlavel.orm.db.DatabasesProvider
import mobi.garlavel.util.workmanager.BaseWork

class VacuumRunnerWork(private val context: Context, workerParams: WorkerParameters) : BaseWork(context, workerParams) {

    companion object {
        const val TAG = "mobi.garlavel.jobs.work.VacuumRunnerWork"
    }

    private fun vacuum(database: RoomDatabase) {
        val db = database.openHelper.writableDatabase
        if (!db.inTransaction()) {
            db.execSQL("VACUUM")
        }
    }

    override fun performJob(params: Data): ListenableWorker.Result {
        vacuum(DatabasesProvider.getSearchSessionDatabase(context).value)
        vacuum(DatabasesProvider.getSessionDatabase1(context).value)
        vacuum(DatabasesProvider.getSessionDatabase2(context).value)
        vacuum(DatabasesProvider.getSessionDatabase3(context).value)
        return ListenableWorker.Result.success()
    }
}
