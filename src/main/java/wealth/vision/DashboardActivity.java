/*
 * Declares an activity with no members, inheriting everything from AppCompatActivity.
 */
package wealth.vision;

import androidx.appcompat.app.AppCompatActivity;

public class DashboardActivity extends AppCompatActivity {
}
