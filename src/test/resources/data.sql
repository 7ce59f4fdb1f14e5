insert into dasc_user values ('g-alice', 'alice', 'Alice', 1), ('g-bob', 'bob', 'Bob', 1), ('g-dave', 'dave', 'Dave', 2);
insert into dasc_user_agent values ('g-bob', 'g-alice', true), ('g-alice', 'g-bob', false), ('g-dave', 'g-alice', true);
insert into dasc_function values ('f-users', 'Users', 'GET /api/users', true), ('f-menu', 'User menu', 'menu:users', false);
insert into dasc_ace values ('g-alice', 'f-users', 1), ('g-alice', 'f-menu', 3), ('g-bob', 'f-users', 15);
